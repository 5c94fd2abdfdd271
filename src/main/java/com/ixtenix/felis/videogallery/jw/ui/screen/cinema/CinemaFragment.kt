package com.ixtenix.felis.videogallery.jw.ui.screen.cinema

import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import app.cinema.CinemaArgumentsProvider
import app.cinema.CinemaFragmentArgs
import app.cinema.CinemaInitializer
import app.cinema.CinemaViewModel
import binding.CinemaBinding
import injection.Module
import messaging.MessageBuilder

/**
 * The cinema screen: a page that plays one video, to which the screen sends messages (switch
 * screen, in-app purchase) built by its message builder. It holds what its handlers reach: the
 * activity's component, its view model, its arguments and its binding. No file shows its layout
 * or its page, so it has no view and sends nowhere yet.
 */
class CinemaFragment : Fragment() {

    @JvmField
    val component: Lazy<Module> = lazy(CinemaInitializer(this, 0) as () -> Module)

    val viewModel: CinemaViewModel by lazy(CinemaInitializer(this, 1) as () -> CinemaViewModel)

    val args: CinemaFragmentArgs by NavArgsLazy(CinemaFragmentArgs::class, CinemaArgumentsProvider(this) as () -> android.os.Bundle)

    @JvmField
    var binding: CinemaBinding? = null

    lateinit var messageBuilder: MessageBuilder

    fun sendMessage(message: String) {
        // No file shows the page the message goes to.
    }
}
