package com.ixtenix.inventory.renderer.common

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The fullscreen renderer shows the ad handed to it, keeps back until its close button is up, and closes on that button; it finishes without an ad. */
@RunWith(RobolectricTestRunner::class)
class FullscreenRendererActivityTest {
    @Test
    fun aNativeAdIsShownAndItsCloseButtonEndsIt() {
        val parent = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adView = View(parent)
        FullscreenRendererActivity.newInstance(parent, AdTag.Native(adView, RendererSettings(showCloseButton = true)))
        val intent = shadowOf(parent).nextStartedActivity
        val activity = Robolectric.buildActivity(FullscreenRendererActivity::class.java, intent).setup().get()

        assertSame(activity, (adView.parent as ViewGroup).context)
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertFalse(activity.isFinishing)

        activity.startAdFlow(null, null)
        shadowOf(Looper.getMainLooper()).idle()
        val close = activity.closeButton!!
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        assertTrue(activity.isFinishing)

        // The ad tag was handed over once: a second activity with the same id has none and finishes.
        val again = Robolectric.buildActivity(FullscreenRendererActivity::class.java, Intent(intent)).create().get()
        assertTrue(again.isFinishing)
    }
}
