/*
 * Runs a video player screen. It builds its views by hand, wires a player, a fullscreen handler, a
 * playback tracker and analytics to the player view in onViewCreated, and fills a header, a paged
 * playlist and a footer when showData receives PlayerData. onCreate pulls its dependencies from
 * the app component and must run before any callback that uses banner, mrec, tracker or
 * mainDispatcher. Tapping a playlist item calls playMedia, which replaces the navigation argument
 * as input and asks the view model to load again. Orientation reports arrive through
 * onOrientationResolved and, when auto-rotation is on, set the activity's requested orientation.
 */
package com.ixtenix.felis.videogallery.jw.ui.screen.player

import adapters.ShowCaseAdapter
import adapter.LoadingAdapter
import app.interstitial.AdPlacement
import app.interstitial.BannerAdController
import app.interstitial.MrecAdController
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.screens.InterstitialScreen
import cast.CastController
import castsession.CastSessionController
import com.jwplayer.pub.view.JWPlayerView
import com.ixtenix.felis.core.di.annotation.MainImmediateCoroutineDispatcher
import com.ixtenix.felis.videogallery.jw.R
import di.FelisComponentImpl
import databinding.FragmentPlayerBinding
import databinding.PlayerHeaderBinding
import data.MediaRepository
import injection.AppComponent
import di.TrackerModule
import app.insets.SafeArea
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import listitems.FooterItem
import listitems.MediaInfoItem
import app.orientation2.Orientation2 as Orientation
import app.orientation2.OrientationSensor
import app.orientation2.OrientationCallback
import player.FullscreenHandler
import player.PlaybackAnalytics
import player.PlaybackTracker
import player.PlayerData
import player.PlayerFragmentArgs
import player.PlayerViewModel
import playlist.PlaylistAdapter
import tracking.GameProviderTracker
import app.holder.DisplayUtils

/**
 * The screen takes a String media id as input and shows PlayerData, and it receives orientation
 * changes as an OrientationCallback.
 */
class PlayerFragment: InterstitialScreen<String, PlayerData>(), OrientationCallback {

    /**
     * The lateinit dependencies below are assigned in onCreate, and reading any of them earlier
     * throws.
     */
    lateinit var banner: BannerAdController

    lateinit var mrec: MrecAdController

    lateinit var tracker: GameProviderTracker

    @MainImmediateCoroutineDispatcher
    internal lateinit var mainDispatcher: CoroutineDispatcher

    private val navArgs: PlayerFragmentArgs by navArgs()

    /**
     * This stays null until playMedia runs, so until then input falls back to the navigation
     * argument.
     */
    private var currentMediaId: String? = null

    /**
     * Set in inflateContent and cleared in onDestroyView, so every binding!! below assumes the
     * view exists.
     */
    private var binding: FragmentPlayerBinding? = null

    /**
     * Assigned in onViewCreated; onOrientationResolved, isInteractive and playMedia read it and
     * would throw if called before then.
     */
    private lateinit var jwPlayer: u4.b_2

    private lateinit var playerView: JWPlayerView

    private var castController: CastController? = null

    /**
     * Updated by showData and read lazily by the analytics lambda, so analytics sees the latest
     * value.
     */
    private var playlistId: String? = null

    private var headerAdapter: ShowCaseAdapter? = null

    private var pagingAdapter: PlaylistAdapter? = null

    private var footerAdapter: ShowCaseAdapter? = null

    private var playbackTracker: PlaybackTracker? = null

    private var playbackAnalytics: PlaybackAnalytics? = null

    /**
     * Held only for the lifetime of the view and dropped in onDestroyView.
     */
    @Keep
    private var jwPlayerFullscreenHandler: FullscreenHandler? = null

    /**
     * Each required child is looked up in turn, and missingId always holds the id being tried; if
     * the header lookup fails, for example, the exception names the third id. The root is passed
     * twice because it serves as both root and container.
     */
    override fun inflateContent(inflater: LayoutInflater, parent: ViewGroup?): ConstraintLayout {
        val view = inflater.inflate(2131624024, parent, false)
        var missingId = 2131427445
        val bannerContainer = ViewBindings.findChildViewById<FrameLayout>(view, 2131427445)
        if (bannerContainer != null) {
            val root = view as ConstraintLayout
            missingId = 2131427952
            val jwPlayerView = ViewBindings.findChildViewById<JWPlayerView>(view, 2131427952)
            if (jwPlayerView != null) {
                missingId = 2131427958
                val headerView = ViewBindings.findChildViewById<View>(view, 2131427958)
                if (headerView != null) {
                    val header = PlayerHeaderBinding.bind(headerView)
                    missingId = 2131428330
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131428330)
                    if (recyclerView != null) {
                        binding = FragmentPlayerBinding(root, bannerContainer, root, jwPlayerView, header, recyclerView)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * This matches the recycler view id used in inflateContent.
     */
    override val contentId: Int get() = 2131428330

    /**
     * container is the same view as root, so the whole screen is inset.
     */
    override fun handleEvent(safeArea: SafeArea) {
        binding!!.container.setPadding(safeArea.left, safeArea.top, safeArea.right, safeArea.bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The player's component is the app component's; the view model loads through its repository.
        viewModel.repository = (component as AppComponent).statsProvider.get() as MediaRepository
        (component as AppComponent).playerComponent.also {
            banner = it.bannerProvider.get()
            mrec = it.mrecProvider.get()
            tracker = TrackerModule.provideTracker()
            mainDispatcher = (it.coreComponent as FelisComponentImpl).mainDispatcherProvider.get()
        }

        // Registering with the activity routes orientation changes to onOrientationResolved; the
        // sensor object is not kept in a field.
        OrientationSensor().apply {
            requireActivity().let {
                register(it, this@PlayerFragment, this@PlayerFragment)
            }
        }

        viewModel.isTablet()

        // Phones are locked to portrait. With auto-rotation on, sensor portrait still lets the
        // screen flip upside down.
        if(!viewModel.isTablet()) {
            requireActivity().requestedOrientation = if (isAutoRotationEnabled()) {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }

        requireContext().run {
            val license = getString(R.string.jw_player_license_key)
            // An empty key leaves any value already stored under "jw-license" in place.
            if (!TextUtils.isEmpty(license)) {
                getSharedPreferences("jw-prefs", Context.MODE_PRIVATE).edit()
                    .putString("jw-license", license).apply()
            }

            DisplayUtils.configure(this, (component as AppComponent).playerComponent.coreComponent.settings())
        }
    }

    /**
     * The tracker and analytics are detached before the player view is emptied, and binding is
     * cleared last because the lines before it still read it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mrec.release(this)

        // Unregister the tracker from the player events it listens to
        playbackTracker?.let {
            it.player.d(it, 50, 51, 9, 55, 38, 37, 30, 31)
        }

        playbackAnalytics?.release()

        binding!!.playerView.removeAllViews()
        binding = null
        jwPlayerFullscreenHandler = null
    }

    /**
     * A null isPlaying value counts as not playing, so no pause is sent.
     */
    override fun onPause() {
        super.onPause()
        castController?.let {
            val session = it as CastSessionController
            if (session.isPlaying.value == true) {
                session.pause()
            }
        }
    }

    /**
     * The player must exist before the fullscreen handler, tracker and analytics, since each of
     * them takes it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playerView = binding!!.playerView
        jwPlayer = playerView.a(viewLifecycleOwner)
        // Each fullscreen change from the handler is copied into the view model's player state.
        jwPlayerFullscreenHandler = FullscreenHandler(playerView) { fullscreen ->
            viewModel.playerState.fullscreen.value = fullscreen
        }.also {
            // Let the player delegate its fullscreen changes to our handler
            val handlerWrapper = J9.a_2(it)
            jwPlayer.g_3.d = handlerWrapper
            handlerWrapper.a()
        }

        playbackTracker = PlaybackTracker(jwPlayer, requireActivity().window)
        // input is read once here; playMedia later pushes new media ids to analytics itself.
        playbackAnalytics = PlaybackAnalytics(jwPlayer, tracker, input) {
            playlistId
        }

        // Back finishes the whole activity, while close goes through the back dispatcher so any
        // registered callbacks run first.
        binding!!.header.backButton.setOnClickListener { requireActivity().finish() }

        binding!!.header.closeButton.run {
            setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }

        headerAdapter = ShowCaseAdapter()

        pagingAdapter = PlaylistAdapter { mediaId -> playMedia(mediaId) }

        footerAdapter = ShowCaseAdapter()

        binding!!.recyclerView.run {
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )

            // The loading adapter follows only the append state, so its row sits at the end of the
            // list while the next page loads.
            val loadingAdapter = LoadingAdapter(2131099729)
            pagingAdapter!!.addLoadStateListener {
                loadingAdapter.loadState = it.append
            }

            // Rows appear in this order: header, then playlist with its loading row, then footer.
            adapter = ConcatAdapter(
                headerAdapter,
                ConcatAdapter(pagingAdapter!!, loadingAdapter),
                footerAdapter
            )
        }

        // Only on phones are the header and list forced visible; on tablets they keep the
        // visibility set in the layout.
        if(!viewModel.isTablet()) {
            binding!!.let {
                it.header.root.isVisible = true
                it.recyclerView.isVisible = true
            }
        }
    }

    /**
     * The banner shows here only once a config is known; showData shows it on the first load.
     */
    override fun onStart() {
        super.onStart()
        val container = binding!!.bannerContainer
        banner.config?.let {
            banner.show(AdPlacement.Player, it, container)
        }
    }

    override fun onStop() {
        // The banner is hidden before the base onStop runs.
        banner.hide(binding!!.bannerContainer)
        super.onStop()
    }

    /**
     * Lazy creation lets onCreate reach the view model to assign its repository; the view model is
     * scoped to this fragment.
     */
    override val viewModel: PlayerViewModel by lazy {
        ViewModelProvider(this)[PlayerViewModel::class.java]
    }

    override val input: String
        get() = currentMediaId ?: navArgs.mediaId

    /**
     * A missing setting reads as 0 and so counts as disabled.
     */
    @Suppress("DEPRECATION")
    fun isAutoRotationEnabled(): Boolean {
        return Settings.System.getInt(
            requireActivity().contentResolver,
            Settings.System.ACCELEROMETER_ROTATION, 0
        ) == 1
    }

    override fun onOrientationResolved(newFullscreenState: Orientation) {
        newFullscreenState.name
        // The orientation is always recorded, but the activity orientation changes only when
        // auto-rotation is on.
        viewModel.playerState.orientation.value = newFullscreenState

        if (isAutoRotationEnabled()) {
            // Each case passes a boolean to the player and picks a fixed activity orientation:
            // true for the two landscape cases, false for the two portrait ones.
            requireActivity().requestedOrientation =
                when (newFullscreenState) {
                    Orientation.PORTRAIT -> {
                        jwPlayer.e(false)
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                    Orientation.LANDSCAPE -> {
                        jwPlayer.e(true)
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
                    Orientation.REVERSE_PORTRAIT -> {
                        jwPlayer.e(false)
                        ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                    }
                    Orientation.REVERSE_LANDSCAPE -> {
                        jwPlayer.e(true)
                        ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    }
                }
        }
    }

    /**
     * Returns true only in the first branch. Otherwise, coming from a screen other than Player
     * clears the fullscreen flag, the base method is called, and false is returned.
     */
    override fun isInteractive(): Boolean {
        if (jwPlayer.f.g_3 && previousScreen != AdPlacement.Player) {
            jwPlayer.e(false)
            return true
        }

        if (previousScreen != AdPlacement.Player) {
            viewModel.playerState.fullscreen.value = false
        }

        super.isInteractive()
        return false
    }

    override fun showData(data: PlayerData) {
        val config = data.config

        // The new playlist id is stored for the analytics lambda and also set on analytics
        // directly.
        playlistId = config.playlistId

        playbackAnalytics?.playlistId = playlistId

        // Preload the interstitial once, the first time player data is shown
        if (!InterstitialScreen.adShowing) {
            // adShowing is read through the class, so the preload happens once for every screen
            // that shares it. An ad-free policy skips the load, but the flag stays set and
            // onScreenChanged still runs.
            InterstitialScreen.adShowing = true
            val transitionManager = interstitial
            if (!transitionManager.adsPolicy.isAdFree()) {
                // The load time is recorded even when a load is already in progress; a new load
                // starts only if none is running and an interstitial exists.
                transitionManager.lastLoadTime = SystemClock.elapsedRealtime()
                if (!transitionManager.isLoading) {
                    transitionManager.interstitial?.let { interstitial ->
                        transitionManager.isLoading = true
                        interstitial.load()
                    }
                }
            }
            interstitial.onScreenChanged(AdPlacement.Game, currentScreen)
        }

        binding!!.playerView.isVisible = true

        // Player setup runs on the main dispatcher in the fragment's own lifecycle scope, not in
        // the view's.
        lifecycleScope.launch(mainDispatcher) {
            viewModel.setupPlayer(jwPlayer, data)
        }

        headerAdapter?.let {
            it.setItems(listOf(
                MediaInfoItem(this, mrec, data.media.title ?: "", data.media.description ?: "")
            ))
        }

        viewModel.pendingData = null
        config.playlistId?.let { id ->
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.playlist(id).collectLatest { pagingData ->
                    pagingAdapter?.submitData(pagingData)
                }
            }
        }

        footerAdapter?.let {
            it.setItems(listOf(FooterItem(config.footer ?: "")))
        }

        // The banner is shown again with the config just loaded.
        banner.show(AdPlacement.Player, config, binding!!.bannerContainer)

        mrec.show(this, AdPlacement.Player, config)
    }

    fun playMedia(mediaId: String) {
        input

        viewModel.playerState.fullscreen.value = jwPlayer.f.g_3
        // With previousScreen set to Player, both branches of isInteractive are skipped, so the
        // call only runs the base method and returns false.
        previousScreen = AdPlacement.Player
        isInteractive()

        // Setting this makes input return the new id instead of the navigation argument.
        currentMediaId = mediaId

        playbackAnalytics?.run {
            this.mediaId = mediaId
        }

        viewModel.pendingData = null
        viewModel.input = mediaId
        // The view model's input is updated before loading, so the view model and analytics both
        // hold the tapped id.
        viewModel.load(mediaId, true)
    }
}
