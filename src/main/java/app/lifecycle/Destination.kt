/*
 * Models each navigation target as a subclass of one sealed base. Nested subclasses fix a
 * deep-link string resource and put their constructor parameters into the arguments map under
 * fixed keys, so every key is present even when callers omit values. The classes in the sibling
 * files pass a style resource as themeResId instead.
 */
package app.lifecycle

import com.ixtenix.talkingginger.R
import android.content.pm.ActivityInfo
import androidx.annotation.StringRes

/**
 * Base for every destination: themeResId is the string template of its deep link (each {key} is
 * filled from arguments), a null arguments map means no arguments, and cancelable defaults to false.
 */
sealed class Destination(
    @StringRes val themeResId: Int,
    val arguments: Map<String, Any?>? = null,
    val cancelable: Boolean = false
) {
    /**
     * Passes the base a literal true for cancelable, so the parameter reaches only arguments, as
     * the string "true" or "false" under isCancelable. Example: cancelable = false gives
     * isCancelable "false" while the base flag stays true.
     */
    class AlertDialogDestination(
        title: String,
        message: String,
        positiveButton: String = DEFAULT_VALUE,
        negativeButton: String = DEFAULT_VALUE,
        cancelable: Boolean = true
    ) : Destination(
        themeResId = R.string.deep_link_alert_dialog,
        arguments = mapOf(
            "title" to title,
            "message" to message,
            "positiveButton" to positiveButton,
            "negativeButton" to negativeButton,
            "isCancelable" to cancelable.toString()
        ),
        true)

    /**
     * Holds its link in deepLink; themeResId 0 names no resource and arguments stay null.
     */
    class DeepLinkDestination(val deepLink: String, cancelable: Boolean = false) : Destination(themeResId = 0, cancelable = cancelable)

    /**
     * Stores the booleans and the orientation Int as they are, so the values in this map are not
     * all strings.
     */
    class WebPageDestination(
        url: String,
        sourceVendorId: String = DEFAULT_VALUE,
        lockOrientation: Boolean = true,
        addCloseButtonPadding: Boolean = false,
        orientationWhenLock: Int = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    ) : Destination(
            themeResId = R.string.deep_link_web_page,
            arguments = mapOf(
                "url" to url,
                "sourceVendorId" to sourceVendorId,
                "lockOrientation" to lockOrientation,
                "addCloseButtonPadding" to addCloseButtonPadding,
                "orientationWhenLock" to orientationWhenLock)
            )

    /**
     * The vendor id defaults to a fixed literal, not DEFAULT_VALUE.
     */
    class VideoGalleryDestination(url: String, sourceVendorId: String = "O7VideoGallery") : Destination(
        themeResId = R.string.deep_link_video_gallery,
        arguments = mapOf("url" to url, "sourceVendorId" to sourceVendorId))

    /**
     * Defaults to sensor landscape, where the other orientation defaults are sensor portrait.
     */
    class VideoPlayerDestination(
        videoId: String,
        playerId: String = DEFAULT_VALUE,
        orientation: Int = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    ) : Destination(
        themeResId = R.string.deep_link_video_player,
        arguments = mapOf(
            "videoId" to videoId,
            "playerId" to playerId,
            "orientation" to orientation)
        )

    /**
     * iapString has no default but follows the defaulted playerId, so a caller that skips playerId
     * must pass iapString by name.
     */
    class IapVideoPlayerDestination(
        videoId: String,
        playerId: String = DEFAULT_VALUE,
        iapString: String,
        orientation: Int = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    ) : Destination(
        themeResId = R.string.deep_link_iap_video_player,
        arguments = mapOf(
            "videoId" to videoId,
            "playerId" to playerId,
            "iapString" to iapString,
            "orientation" to orientation)
        )

    companion object {
        // Marks an omitted string argument; because it is not null, it passes null checks.
        const val DEFAULT_VALUE = "Destination.DEFAULT_VALUE"
    }
}
