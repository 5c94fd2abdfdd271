package app.imagekey;

/**
 * The image helper shared through SharedConstants; it holds no state.
 */
public final class ImageHelper {
}
