package com.ixtenix.felis.videogallery.jw.ui.screen.cinema

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.navigation.NavArgsLazy
import app.cinema.CinemaArgumentsProvider
import app.cinema.CinemaClickHandler
import app.cinema.CinemaEventHandler
import app.cinema.CinemaFragmentArgs
import app.cinema.CinemaInitializer
import app.cinema.CinemaViewModel
import app.cinema.DelegatingObserver
import app.cinema.MediaInput
import app.navigation.findNavigation
import app.obstructions.DataResult
import app.playback.PlayerConfig
import binding.CinemaBinding
import com.ixtenix.felis.videogallery.jw.R
import injection.Module
import messaging.DefaultMessageBuilder
import messaging.MessageBuilder

/**
 * The cinema screen, opened by a video player destination's deep link: it loads the video of its
 * arguments through its view model and plays it in the JW player, showing the loading view until
 * then and the error text when the video can't be loaded; the activity takes the destination's
 * orientation while the screen is open. Its buttons send the screen's messages (switch screen, and
 * in-app purchase for a destination with a product), built by its message builder, to the screen
 * that opened it.
 */
class CinemaFragment : Fragment() {

    @JvmField
    val component: Lazy<Module> = lazy(CinemaInitializer(this, 0) as () -> Module)

    val viewModel: CinemaViewModel by lazy(CinemaInitializer(this, 1) as () -> CinemaViewModel)

    val args: CinemaFragmentArgs by NavArgsLazy(CinemaFragmentArgs::class, CinemaArgumentsProvider(this) as () -> android.os.Bundle)

    @JvmField
    var binding: CinemaBinding? = null

    lateinit var messageBuilder: MessageBuilder

    /** The activity's orientation before the screen opened, given back when it closes. */
    private var previousOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        previousOrientation = requireActivity().requestedOrientation
        requireActivity().requestedOrientation = args.orientation
        messageBuilder = DefaultMessageBuilder()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_cinema, container, false)
        binding = CinemaBinding(view.findViewById(R.id.cinemaLoadingView), view.findViewById(R.id.playerView),
            view.findViewById(R.id.cinemaErrorView))
        return view
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.cinemaSwitchScreenButton)!!.setOnClickListener(CinemaClickHandler(this, 0))
        view.findViewById<View>(R.id.cinemaIapButton)!!.apply {
            isVisible = args.iapString != null
            setOnClickListener(CinemaClickHandler(this@CinemaFragment, 1))
        }
        val player = binding!!.playerView.a(viewLifecycleOwner)
        val results = viewModel.publicResultData as LiveData<DataResult<PlayerConfig>>
        results.map { it.isLoading }.observe(viewLifecycleOwner, DelegatingObserver(0, CinemaEventHandler(this, 0)))
        results.observe(viewLifecycleOwner) { result ->
            binding!!.errorView.isVisible = result.error != null
            val config = result.data
            if (result.error == null && config != null) {
                player.setup(config, 0L)
                if (config.autoPlay == true) {
                    player.play()
                }
            }
        }
        viewModel.load(MediaInput(args.videoId, args.playerId, args.iapString, args.orientation), false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.playerView.a(viewLifecycleOwner).pause()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        requireActivity().requestedOrientation = previousOrientation
    }

    /** Sends the message to the screen that opened the cinema, as the cinema's result, and closes the cinema. */
    fun sendMessage(message: String) {
        val navigation = findNavigation()
        navigation.setResult(Activity.RESULT_OK, bundleOf("message" to message))
        navigation.finish()
    }
}
