package app.device

/**
 * The handler that DefaultHandlerProvider hands out, one for each call, built with its kind (2
 * there). No file calls a member of it or shows what the kind does.
 */
class DeviceHandler(val kind: Int)
