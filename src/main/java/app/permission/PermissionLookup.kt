/*
 * Each lookup returns the first Permission with a matching field; first throws
 * NoSuchElementException when none matches.
 */
package app.permission

fun findPermissionByManifest(manifestPermission: String) =
    Permission.values().first { it.manifestPermission == manifestPermission }

fun findPermissionByCode(code: String) =
    Permission.values().first { it.code == code }
