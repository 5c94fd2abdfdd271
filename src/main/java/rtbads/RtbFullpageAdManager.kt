package rtbads

import fullpage.FullpageAdManager

/**
 * The full-page manager of the RTB ads: app.dispatch.DispatchRunnable's show step prepares it for
 * the ad and keeps it as the ad's show callback. A unit's manager (adcore.FrameRenderer) is one:
 * when the ad its show picks is an RTB ad (ads.inventory.RtbAd, the ad of the splash units, a view
 * its network rendered), that step shows the ad's view in the fullscreen renderer.
 */
abstract class RtbFullpageAdManager : FullpageAdManager()
