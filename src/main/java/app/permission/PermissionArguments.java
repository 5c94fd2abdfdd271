package app.permission;

/**
 * The arguments object that PermissionArgumentsFactory hands out; it carries no values of its own.
 */
public final class PermissionArguments {
}
