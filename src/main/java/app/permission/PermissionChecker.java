package app.permission;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The companion object of Permissions.
 */
public final class PermissionChecker {
    public PermissionChecker(DefaultConstructorMarker marker) {
    }
}
