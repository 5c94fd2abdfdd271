package app.gameoptions;

/**
 * Data-free state action that opens the system's app settings; its class alone tells it apart.
 */
public final class PermissionManagementItem extends BaseItem {}
