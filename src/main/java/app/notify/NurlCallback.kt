package app.notify

import ads.verify.ResponseData
import ads.verify.ResultListener
import android.os.Handler
import android.os.Looper
import app.measurement.OmPartnerInfo
import app.render.RtbAdRenderer

/**
 * Receives the ad markup fetched from the winning bid's notice URL and renders the interstitial
 * with it on the main thread. A failed or timed-out fetch, an empty markup or a gone activity fail
 * the load with code 2.
 */
class NurlCallback(private val interstitial: RtbAdRenderer) : ResultListener {

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onComplete(result: Any?, responseData: ResponseData?) {
        val markup = result as String?
        mainHandler.post {
            val listener = interstitial.loadListener
            val activity = interstitial.activityRef?.get()
            if (markup.isNullOrEmpty()) {
                listener.onCreativeLoadFailed(2, "Empty markup from notice URL.")
            } else if (activity == null) {
                listener.onCreativeLoadFailed(2, "Activity null")
            } else {
                val notification = interstitial.notification
                interstitial.render(
                    markup,
                    notification.bidderPayload.interstitialRenderingControlMap,
                    notification.seatBid.bidType,
                    activity,
                    listener,
                    OmPartnerInfo(notification.partnerName, notification.partnerVersion, notification.omEnabled),
                )
            }
        }
    }

    override fun onError(error: Throwable, responseData: ResponseData?) {
        mainHandler.post { interstitial.loadListener.onCreativeLoadFailed(2, error.message ?: "Notice URL failed.") }
    }

    /** The fetch ran past its time limit. */
    override fun onTimeout(responseData: ResponseData?) {
        mainHandler.post { interstitial.loadListener.onCreativeLoadFailed(2, "Notice URL timed out.") }
    }
}
