/*
 * Receives the Vivo interstitial SDK's callbacks and forwards each one to the AdEventListener held
 * by weak reference. An event does nothing if that listener was never given or has been collected.
 * Load errors become an AdLoadError that carries a numeric category plus the raw code and message.
 * The mode value picks per-controller behaviour: mode 0 also notifies AppHolder.appInfo when the
 * ad closes.
 */
package bralatro

import app.ads.api.AdEventListener
import com.vivo.mobilead.unified.base.VivoAdError
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener
import app.ads.errors.AdLoadError
import java.lang.ref.WeakReference

class VivoAdListener(
    private val mode: Int,
    private val target: WeakReference<AdEventListener>?
) : UnifiedVivoInterstitialAdListener {

    override fun onAdClick() {
        when (mode) {
            0 -> target?.get()?.onAdClicked()
            else -> target?.get()?.onAdClicked()
        }
    }

    override fun onAdClose() {
        when (mode) {
            0 -> {
                target?.get()?.onAdFailed()
                // Only mode 0, which the interstitial controller passes, also tells
                // AppHolder.appInfo that the ad closed.
                AppHolder.appInfo.onClose()
            }

            else -> {
                target?.get()?.onAdFailed()
            }
        }
    }

    override fun onAdFailed(error: VivoAdError) {
        when (mode) {
            0 -> {
                // Maps Vivo SDK error codes to internal error categories
                val errorCode = when (error.code) {
                    // Each listed group of codes shares one category, and any code not listed
                    // falls to 9, so every SDK code yields some category.
                    40211, 402111, 402118, 402131, 40120007 -> 1
                    4015, 402123 -> 3
                    40214, 40216 -> 4
                    40213, 402110, 402115, 402117 -> 5
                    40215 -> 2
                    40218, 40219, 4014, 402114, 402116 -> 7
                    else -> {
                        9
                    }
                }
                // The message keeps the raw SDK code. For example, code 40215 gives category 2 and
                // a message that starts with "40215, " followed by the SDK text.
                val errorMsg = "${error.code}, ${error.msg}"
                target?.get()?.addCallback(AdLoadError(errorCode, errorMsg))
            }

            else -> {
                val errorCode = when (error.code) {
                    40211, 402111, 402118, 402131, 40120007 -> 1
                    4015, 402123 -> 3
                    40214, 40216 -> 4
                    40213, 402110, 402115, 402117 -> 5
                    40215 -> 2
                    40218, 40219, 4014, 402114, 402116 -> 7
                    else -> {
                        9
                    }
                }
                val errorMsg = "${error.code}, ${error.msg}"
                target?.get()?.addCallback(AdLoadError(errorCode, errorMsg))
            }
        }
    }

    override fun onAdReady() {
        when (mode) {
            0 -> target?.get()?.onAdClosed()
            else -> target?.get()?.onAdClosed()
        }
    }

    override fun onAdShow() {
        when (mode) {
            0 -> target?.get()?.onAdLoaded()
            else -> target?.get()?.onAdLoaded()
        }
    }

}
