package navstate;

/**
 * The navigation state of an activity: whether a screen was opened over it since it last looked.
 */
public final class NavStateHolder {
    public boolean visited;
}
