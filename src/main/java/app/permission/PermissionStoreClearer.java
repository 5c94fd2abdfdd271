/*
 * Clears the repository's in-memory request counts when the lifecycle reports it is cleared.
 * Counts stored in shared preferences are kept.
 */
package app.permission;

import app.session.LifecycleListener;

public final class PermissionStoreClearer implements LifecycleListener {

    public final PermissionRepository repository;

    public PermissionStoreClearer(PermissionRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void onCleared() {
        this.repository.requestCounts.clear();
    }
}
