package app.mraid

import android.content.Context
import android.media.AudioManager

/** What the device tells an MRAID ad about itself: the media volume it plays at. */
class DeviceInfo(context: Context) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /** The music stream's volume as a percentage of its maximum; 0 when it has no range. */
    fun volumePercent(): Int {
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        if (max <= 0) return 0
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max
    }
}
