/*
 * Marker interface with no members.
 */
package app.permission;

public interface PermissionEvent {
}
