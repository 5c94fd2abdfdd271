package app.remoteconfig

/** What the remote config needs to know of the installed app. */
interface AppInfo {
    fun getVersionCode(): Long
}
