package app.timing

/**
 * Why the remote config is fetched again. [serverEvent] is how the reason is stored in the pending
 * refresh queue and named to the server.
 */
enum class EventType(@JvmField val serverEvent: String) {
    Crash("crash"),
    CountryChange("country-change"),
    IapVerify("iap-verify"),
    ;

    companion object
}
