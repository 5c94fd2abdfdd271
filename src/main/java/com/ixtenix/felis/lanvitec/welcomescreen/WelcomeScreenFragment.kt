package com.ixtenix.felis.lanvitec.welcomescreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.ixtenix.felis.core.session.Session
import felis.di.ServiceLocator
import app.playbutton.PlayButtonOverlay
import app.navigation.AppNavigator
import app.time.SessionTracker
import extensions.findNavigator

class WelcomeScreenFragment : Fragment() {

    /**
     * The scene is marked LanviTec when the view is created. In this class only the Play button
     * sets it back to Gameplay.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        (ServiceLocator.getTimeProvider() as SessionTracker).setScene(Session.Scene.LanviTec)

        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PlayButtonOverlay(onPlayButtonClick = { onPlayButtonClick() }, fragment = this@WelcomeScreenFragment)
            }
        }
    }

    /**
     * The scene is switched to Gameplay before navigating back, so it is already set when the
     * previous screen resumes.
     */
    private fun onPlayButtonClick() {
        (ServiceLocator.getTimeProvider() as SessionTracker).setScene(Session.Scene.Gameplay)
        (findNavigator() as AppNavigator).navigateBack()
    }
}
