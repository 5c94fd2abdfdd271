/*
 * Dagger factory that returns a new PermissionStateHolder on each get call.
 */
package app.permission;

public final class PermissionHolderFactory implements dagger.internal.Factory {
    @Override
    public Object get() {
        return new PermissionStateHolder();
    }
}
