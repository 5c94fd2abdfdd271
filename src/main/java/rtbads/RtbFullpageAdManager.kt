package rtbads

import fullpage.BaseAdManager

/**
 * The full-page manager of the RTB ads: app.dispatch.DispatchRunnable's show step prepares it for
 * the ad and keeps it as the ad's show callback. No file shows more of it.
 */
abstract class RtbFullpageAdManager : BaseAdManager()
