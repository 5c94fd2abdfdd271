package com.ixtenix.talkingfriends

import android.app.ActivityManager
import android.content.Context
import kotlinx.coroutines.delay

// Waits, then wipes all of the app's user data.
internal suspend fun ProgressFragment.clearUserData() {
    // If the calling scope is cancelled during these 2000 ms, the wipe never runs.
    delay(2000)

    (requireActivity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).clearApplicationUserData()
}
