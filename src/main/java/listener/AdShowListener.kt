package listener

/**
 * Hears the show of a full-page ad; the full-page ad manager holds the one given with each show
 * request.
 */
interface AdShowListener
