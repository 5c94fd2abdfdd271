/*
 * Builds the showcase screen as a vertical list of featured entries and media rows, followed by a
 * loading footer and a header-item row. inflateContent finds the layout's views, hides the first
 * toolbar button and sets up a three-part ConcatAdapter. showData turns ShowCaseData into rows and
 * launches one paging load per usable media entry in the view lifecycle scope. The banner is shown
 * on data and on start and hidden on stop, and openPlayer informs the interstitial controller
 * before navigating. The adapters and binding exist only from inflateContent to onDestroyView.
 */
package com.ixtenix.felis.videogallery.jw.ui.screen.showcase

import adapters.LoadingFooterAdapter
import adapters.ShowCaseAdapter
import app.interstitial.AdPlacement
import app.interstitial.BannerAdController
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.screens.InterstitialScreen
import app.clicks.ClickHandler
import com.ixtenix.felis.videogallery.core.tracker.VideoGalleryTracker
import com.ixtenix.felis.videogallery.jw.R
import databinding.ShowCaseBinding
import databinding.ToolbarBinding
import injection.AppComponent
import injection.videoGalleryTracker
import app.insets.SafeArea
import app.featured.FeaturedItem
import app.featured.PlaylistHeaderItem
import app.featured.ShowCaseMediaItem
import kotlinx.coroutines.launch
import app.media.ui.MediaPagingAdapter
import app.extensions.findNavController
import app.cinema.DelegatingObserver
import ui.showcase.ShowCaseActionCallback
import ui.showcase.ShowCaseCallback
import ui.showcase.MediaPagingLoader
import ui.showcase.ShowCaseData
import ui.showcase.ShowCaseNavDirection
import ui.showcase.ShowCaseViewModel
import ui.showcase.ShowCaseViewModelFactory

internal class ShowCaseFragment : InterstitialScreen<Unit, ShowCaseData>() {
    /**
     * The input is Unit, so this screen takes no argument.
     */
    override val input = Unit
    override val viewModel: ShowCaseViewModel by lazy(ShowCaseViewModelFactory(this, 0))

    private var binding: ShowCaseBinding? = null
    private var contentAdapter: ShowCaseAdapter? = null
    var loadStateAdapter: LoadingFooterAdapter? = null
    private var headerAdapter: ShowCaseAdapter? = null

    /**
     * It is assigned in onCreate, and using it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var banner: BannerAdController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        banner = (component as AppComponent).adProvider.get() as BannerAdController
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This bare cast only checks the component type, and its result is unused.
        component as AppComponent
        videoGalleryTracker().onScreenOpen(VideoGalleryTracker.Screen.ShowCase)
        // This relies on inflateContent having set binding before onViewCreated, and otherwise the
        // !! throws.
        binding!!.toolbar.secondButton.setOnClickListener(ClickHandler(this, 5))

        // The view model's LiveData is observed with viewLifecycleOwner, so observing stops when
        // the view is destroyed.
        viewModel.liveData.observe(viewLifecycleOwner, DelegatingObserver(1, ShowCaseActionCallback(this, 1)))
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?): ConstraintLayout {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT

        val view = inflater.inflate(R.layout.show_case, container, false)
        // Id of the view that is looked up next, reported when it is missing
        var missingId = R.id.container
        val bannerContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.container)
        if (bannerContainer != null) {
            missingId = R.id.toolbar
            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
            if (toolbarView != null) {
                val toolbar = ToolbarBinding.bind(toolbarView)
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                if (recyclerView != null) {
                    binding = ShowCaseBinding(view as ConstraintLayout, bannerContainer, toolbar, recyclerView)
                    // This screen has no use for the first toolbar button, so it is removed from
                    // the layout.
                    toolbar.firstButton.visibility = View.GONE

                    val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

                    binding!!.recyclerView.layoutManager = layoutManager
                    contentAdapter = ShowCaseAdapter()
                    loadStateAdapter = LoadingFooterAdapter()
                    headerAdapter = ShowCaseAdapter()

                    // Row order is content rows, then the loading footer, then the
                    // PlaylistHeaderItem row.
                    val concatAdapter = ConcatAdapter(
                        contentAdapter, loadStateAdapter, headerAdapter
                    )
                    binding!!.recyclerView.adapter = concatAdapter
                    return binding!!.root
                }
                // This line is reached only when the RecyclerView lookup fails, so the exception
                // names recyclerView. If the toolbar is missing, it names the toolbar instead.
                missingId = R.id.recyclerView
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override val contentId: Int get() = R.id.recyclerView

    override fun onDestroyView() {
        super.onDestroyView()
        // The retry listener is removed from the network monitor so that it does not outlive the
        // view.
        viewModel.networkMonitor.removeListener(viewModel.retryAction)
        contentAdapter = null
        loadStateAdapter = null
        headerAdapter = null
        binding = null
    }

    override fun onStart() {
        super.onStart()

        val container = binding!!.container
        // With no config yet, nothing is shown until showData runs.
        banner.config?.let { banner.show(AdPlacement.ShowCase, it, container) }
    }

    override fun onStop() {
        super.onStop()

        banner.hide(binding!!.container)
    }

    override fun handleEvent(safeArea: SafeArea) {
        super.handleEvent(safeArea)
        // Unlike the playlist screen, the bottom inset goes on the list itself.
        binding!!.recyclerView.setPadding(
            0, 0, 0, safeArea.bottom
        )
    }

    override fun showData(
        data: ShowCaseData
    ) {
        // The list holds mixed row types, FeaturedItem and ShowCaseMediaItem, so its element type
        // is Any.
        val items = ArrayList<Any>()

        for (featured in data.featuredList) {
            items.add(
                FeaturedItem(featured, ShowCaseCallback(0, this, data))
            )
        }

        for (mediaResponse in data.mediaList) {
            // A response without playlistData or thumb is dropped. For example, one with an id but
            // a null thumb gets neither a row nor a loader.
            val id = mediaResponse.playlistData ?: continue
            val url = mediaResponse.thumb ?: continue

            val mediaLoadCallback =
                MediaPagingAdapter(ShowCaseCallback(1, this, mediaResponse))

            // The loader runs in the view lifecycle scope and is cancelled when the view is
            // destroyed. One coroutine is started per kept media response on each showData call.
            viewLifecycleOwner.lifecycleScope.launch(block = MediaPagingLoader(this, mediaResponse, mediaLoadCallback))

            items.add(
                ShowCaseMediaItem(
                    id,
                    url,
                    mediaLoadCallback,
                    ShowCaseActionCallback(this, 0)
                )
            )
        }

        // After onDestroyView the adapter is null and the items are dropped.
        contentAdapter?.setItems(items)

        headerAdapter?.setItems(
            listOf(PlaylistHeaderItem(data.config.html ?: ""))
        )

        // The config passed here becomes the one that onStart later reuses through banner.config.
        banner.show(AdPlacement.ShowCase, data.config, binding!!.container)
    }

    fun openPlayer(id: String) {
        // The interstitial controller is told about the move from ShowCase to Player before
        // navigation happens.
        interstitial.onNavigate(
            AdPlacement.ShowCase, AdPlacement.Player
        )
        val navigation = findNavController()
        navigation.navigate(ShowCaseNavDirection(id))
    }
}
