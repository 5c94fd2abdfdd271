/*
 * Fills the screen with an overlay that has a pressable play button at the bottom center and, when
 * the welcome data's zalvoTor list is not empty, a GameGrid. The state comes from
 * WelcomeViewModel's welcomeData flow, collected in a lifecycle-aware way. The button click is
 * wrapped in a DispatchTask built with 3, the callback and the view model. Grid actions go through
 * a kind-0 UiActionHandler, which needs the current activity and the fragment. PressableIcon
 * stacks a cropped background image under a centered icon, and the icon's size animates between
 * two dimension resources while it is pressed.
 */
package app.playbutton

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.animation2.GameGrid
import app.welcome.WelcomeViewModel
import app.interstitial.DispatchLambda
import app.navigation.DispatchTask
import app.welcome.WelcomeViewModelFactory

@Composable
fun PlayButtonOverlay(
    onPlayButtonClick: () -> Unit,
    fragment: Fragment
) {
    // viewModel() returns the same instance for the same ViewModelStoreOwner across
    // recompositions, so the factory only matters on first creation.
    val viewModel: WelcomeViewModel = viewModel<WelcomeViewModel>(
        factory = WelcomeViewModelFactory()
    )
    // The cast fails at runtime if the current activity is null or is not a FragmentActivity.
    val currentActivity: FragmentActivity = LocalActivity.current as FragmentActivity
    val state by viewModel.welcomeData.collectAsStateWithLifecycle()
    // Nothing is drawn, not even the play button, until welcomeData holds a non-null value.
    state?.let { gridState ->
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            // The button is drawn before the grid in the Box, so the grid paints over it wherever
            // the two overlap.
            PressableIcon(onClick = DispatchTask(3, onPlayButtonClick, viewModel))
            // With an empty zalvoTor list, only the play button is shown.
            if (gridState.zalvoTor.isNotEmpty()) {
                GameGrid(
                    gridState,
                    UiActionHandler(viewModel, 0, currentActivity, fragment),
                    DispatchLambda(viewModel, 18)
                )
            }
        }
    }
}

@Composable
fun PressableIcon(onClick: () -> Any) {
    // This is the resting size; while the icon is pressed, the animation moves toward the second
    // dimension resource instead.
    val iconSizes = dimensionResource(id = 2131165311)
    val interactionSource = remember { MutableInteractionSource() }
    // The pressed state is read from the same interactionSource passed to clickable, so only
    // presses on the icon itself change the size.
    val isPressed by interactionSource.collectIsPressedAsState()
    val iconSize by animateDpAsState(
        targetValue = if (isPressed) dimensionResource(id = 2131165312) else iconSizes
    )
    // Use a Box for layering image and icon
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(id = 2131231246),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // indication = null turns off the default press indication, which leaves the size
        // animation as the only pressed feedback; the result of onClick is discarded.
        Icon(
            painter = painterResource(id = 2131231324),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onClick() }
                )
                .size(iconSize),
            tint = Color.Unspecified
        )

    }
}
