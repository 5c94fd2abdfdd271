package ads.mrec;

/**
 * The container choreographer the MREC display controller is built with; MrecProviders makes it.
 * No file reads a member of it, so it carries none.
 */
public final class MrecAdContainerChoreographer {
}
