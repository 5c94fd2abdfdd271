package com.ixtenix.talkingfriends

import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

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

/**
 * Hides the shown message after the wait, in the game's lifecycle scope.
 */
fun PrivacyPolicyObserver.hideLater() {
    game.lifecycleScope.launch { delayedHide() }
}
