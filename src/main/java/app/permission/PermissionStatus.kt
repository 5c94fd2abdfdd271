package app.permission

/**
 * Where a permission stands. The order is read by ordinal: 0 and 1 lead to no system request.
 */
enum class PermissionStatus {
    GRANTED,
    NOT_AVAILABLE_TO_REQUEST,
    AVAILABLE_TO_REQUEST
}
