package dreambubble;

/**
 * The container choreographer the dream bubble display is built with; AdContainerChoreographerHolder
 * makes it. No file reads a member of it, so it carries none.
 */
public final class AdContainerChoreographer {
}
