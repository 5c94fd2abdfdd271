package app.permission

/**
 * The party that runs permission requests for a PermissionStateHolder.
 */
interface PermissionListener
