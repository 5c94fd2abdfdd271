package com.ixtenix.talkingfriends

import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.delay

// Waits, then hides the message container with an animation.
internal suspend fun PrivacyPolicyObserver.delayedHide() {
    // Cancelling during this five-second wait leaves the message shown and skips onMessageHidden.
    delay(5000)
    val container = game.findViewById<ConstraintLayout>(R.id.frameLayoutConstraint)!!
    container.animation = AnimationUtils.loadAnimation(game, R.anim.disappear_gdpr_message)
    container.visibility = View.GONE
    // Called only after the container is already GONE.
    onMessageHidden()
}
