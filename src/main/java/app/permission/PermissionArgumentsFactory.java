/*
 * Dagger factory that returns a new PermissionArguments on each get call.
 */
package app.permission;

public final class PermissionArgumentsFactory implements dagger.internal.Factory {
    @Override
    public Object get() {
        return new PermissionArguments();
    }
}
