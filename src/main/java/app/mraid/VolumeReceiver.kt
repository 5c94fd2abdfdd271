package app.mraid

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import kotlinx.coroutines.launch

/**
 * Registered by MraidRenderer.loadContent for the system's volume changes; each one fires the MRAID
 * audio volume change event with the music stream's new volume in percent.
 */
class VolumeReceiver(private val renderer: MraidRenderer) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val audioManager = renderer.audioManager
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val volume = if (max <= 0) 0 else audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max
        renderer.scope.launch {
            JavaScriptExecutor.executeJavaScript(renderer.webView, AudioVolumeChangeEvent(volume))
        }
    }
}
