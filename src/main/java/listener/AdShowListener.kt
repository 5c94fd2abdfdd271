package listener

/**
 * Hears the show of a full-page ad; the full-page ad manager holds the one given with each show
 * request.
 */
interface AdShowListener {
    /** The shown ad of [providerId] has closed; [rewarded] tells whether it earned its reward. */
    fun onClosed(providerId: String, rewarded: Boolean)

    /** There was no ad to show. */
    fun onFailed()
}
