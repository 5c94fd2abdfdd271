package app.ixbenia;

/**
 * Request code of the game wall manager.
 */
public abstract class IxbeNiaRequestCodes {

    /**
     * Always returns the same constant, so callers can match results against it.
     */
    public static final int access$getGAME_WALL_MANAGER_REQUEST_CODE$p() {
        return 909109009;
    }
}
