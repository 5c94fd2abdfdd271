package app.media;

/**
 * The callback an ArtworkLoadTask holds; the task hands its artwork to it as an ArtworkListener.
 */
public interface BuyInterface {
}
