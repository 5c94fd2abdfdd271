package app.permission;

/**
 * Returns a new PermissionArguments instance on every call.
 */
public final class PermissionArgumentsFactory implements sd.c {
    @Override
    public Object get() {
        return new PermissionArguments();
    }
}
