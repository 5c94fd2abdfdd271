/*
 * Plays a short press-style pulse on a float Animatable. It eases down to 0.9 over 100 ms, then
 * back up to 1.0 over 200 ms, and calls onComplete only after both steps finish.
 */
package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween

suspend fun pulse(
  animatable: Animatable<Float, AnimationVector1D>,
  onComplete: () -> Any
) {
  animatable.animateTo(
    targetValue = 0.9f,
    animationSpec = tween(durationMillis = 100, easing = LinearOutSlowInEasing)
  )
  animatable.animateTo(
    targetValue = 1.0f,
    animationSpec = tween(durationMillis = 200, easing = FastOutSlowInEasing)
  )
  onComplete.invoke()
}
