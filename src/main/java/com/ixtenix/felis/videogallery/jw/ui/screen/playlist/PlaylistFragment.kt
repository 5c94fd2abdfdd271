/*
 * Shows one playlist as a two-column grid of paged items, taking the playlist key from the
 * navigation arguments and reporting the screen open with it. inflateContent looks up the layout's
 * four views one by one and builds a ConcatAdapter: the paged items, then a loading footer, then a
 * single header-item row. showData fills the title, streams pages from the view model into the
 * paging adapter and starts the banner and mrec ads. The adapters and binding exist only from
 * inflateContent to onDestroyView, and every binding!! call assumes the view exists at that
 * moment.
 */
package com.ixtenix.felis.videogallery.jw.ui.screen.playlist

import adapters.LoadingFooterAdapter
import adapters.ShowCaseAdapter
import app.interstitial.AdPlacement
import app.interstitial.BannerAdController
import ads.FragmentAction
import app.interstitial.MrecAdController
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.screens.InterstitialScreen
import com.ixtenix.felis.videogallery.core.tracker.VideoGalleryTracker
import com.ixtenix.felis.videogallery.jw.R
import databinding.PlaylistBinding
import databinding.ToolbarBinding
import injection.AppComponent
import injection.videoGalleryTracker
import app.insets.SafeArea
import app.featured.PlaylistHeaderItem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.playlist.PlaylistPagingAdapter
import app.videogallery.playlist.PlaylistClickListener
import playlist.PlaylistData
import app.videogallery.playlist.PlaylistFragmentArgs
import app.videogallery.playlist.PlaylistSpanSizeLookup
import app.videogallery.playlist.PlaylistViewModel
import app.videogallery.playlist.PlaylistViewModelFactory

/**
 * String is the input type, read from navigation arguments, and PlaylistData is the type that
 * showData receives.
 */
internal class PlaylistFragment : InterstitialScreen<String, PlaylistData>() {
    private val args by navArgs<PlaylistFragmentArgs>()

    override val input: String
        get() = args.input
    /**
     * lazy means the view model is built on first read, not when the fragment is constructed.
     */
    override val viewModel: PlaylistViewModel by lazy(PlaylistViewModelFactory(this, 0))

    private var binding: PlaylistBinding? = null
    /**
     * Both fields are plain public fields with no getters and are nulled in onDestroyView, so any
     * outside reader must handle null.
     */
    @JvmField var pagingAdapter: PlaylistPagingAdapter? = null
    @JvmField var loadStateAdapter: LoadingFooterAdapter? = null
    private var extraAdapter: ShowCaseAdapter? = null

    /**
     * Both controllers are set in onCreate, so using them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var banner: BannerAdController
    private lateinit var mrec: MrecAdController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (component as AppComponent).run {
            // The provider results are cast here, so a provider of another type fails with
            // ClassCastException.
            banner = adProvider.get() as BannerAdController
            mrec = sessionProvider.get() as MrecAdController
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This bare cast fails early with ClassCastException if component is not an AppComponent,
        // and its result is discarded.
        component as AppComponent
        videoGalleryTracker().onScreenOpen(
            VideoGalleryTracker.Screen.Playlist,
            args.input
        )
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?): ConstraintLayout {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT

        // New adapters are built each time a view is inflated, which pairs with onDestroyView
        // nulling them.
        pagingAdapter = PlaylistPagingAdapter(
            this,
            mrec,
            FragmentAction(this, 1)
        )
        loadStateAdapter = LoadingFooterAdapter()
        extraAdapter = ShowCaseAdapter()

        val view = inflater.inflate(R.layout.playlist, container, false)
        // Id of the view that is looked up next, reported when it is missing
        var missingId = R.id.container
        val bannerContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.container)
        // For example, if the toolbar is missing, missingId is still R.id.toolbar when the throw
        // below runs, so the message names the toolbar.
        if (bannerContainer != null) {
            missingId = R.id.toolbar
            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
            if (toolbarView != null) {
                val toolbar = ToolbarBinding.bind(toolbarView)
                missingId = R.id.recyclerView
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                if (recyclerView != null) {
                    missingId = R.id.title
                    val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                    if (title != null) {
                        // This assumes the layout root is a ConstraintLayout, and a different root
                        // throws ClassCastException.
                        val root = view as ConstraintLayout
                        val binding = PlaylistBinding(root, bannerContainer, toolbar, recyclerView, title)

                        toolbar.firstButton.setOnClickListener(
                            PlaylistClickListener(this, 0)
                        )

                        toolbar.secondButton.setOnClickListener(
                            PlaylistClickListener(this, 1)
                        )

                        // Row order is paged items, then the load-state footer, then the
                        // PlaylistHeaderItem row, so the header item renders after the footer.
                        val concatAdapter = ConcatAdapter(
                            pagingAdapter!!.withLoadStateFooter(loadStateAdapter!!),
                            extraAdapter
                        )
                        recyclerView.adapter = concatAdapter

                        // Each row spans up to GRID_SIZE columns, and the lookup gets the same
                        // concat adapter that the list displays.
                        recyclerView.layoutManager = GridLayoutManager(context, GRID_SIZE).apply {
                            spanSizeLookup =
                                PlaylistSpanSizeLookup(this@PlaylistFragment, concatAdapter)
                        }

                        // binding is assigned only after every view is found, so a failed lookup
                        // leaves it unchanged.
                        this.binding = binding
                        return root
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override val contentId: Int get() = R.id.recyclerView

    /** The toolbar's second button loads the playlist again. */
    fun reload() {
        // After onDestroyView the adapter is null, so this does nothing.
        pagingAdapter?.refresh()
    }

    override fun handleEvent(safeArea: SafeArea) {
        super.handleEvent(safeArea)
        // The bottom inset is applied as padding to the banner container, not to the list.
        binding!!.container.setPadding(0, 0, 0, safeArea.bottom)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The mrec is detached while the fragment is still the key it was attached with in
        // showData.
        mrec.detach(this)
        pagingAdapter = null
        loadStateAdapter = null
        extraAdapter = null
        binding = null
    }

    override fun showData(
        data: PlaylistData
    ) {
        with(binding!!) {
            title.apply {
                text = data.data.title
                visibility = View.VISIBLE
            }

            // The launch runs in the view lifecycle scope and is cancelled with the view, and
            // collectLatest cancels an unfinished submitData when a newer PagingData arrives.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.flow.collectLatest {
                    pagingAdapter!!.submitData(it)
                }
            }

            extraAdapter?.setItems(
                listOf(PlaylistHeaderItem(data.config.html ?: ""))
            )

            banner.show(AdPlacement.Playlist, data.config, container)
            // The mrec is attached after the banner, and detach in onDestroyView undoes it.
            mrec.attach(this@PlaylistFragment, AdPlacement.Playlist, data.config)
        }
    }

    override fun onStart() {
        super.onStart()

        val container = binding!!.container
        // Before showData has supplied a config, banner.config is null and nothing is shown on
        // start.
        banner.config?.let { banner.show(AdPlacement.Playlist, it, container) }
    }

    override fun onStop() {
        super.onStop()

        // The banner is hidden on every stop, and onStart shows it again from the stored config.
        banner.hide(binding!!.container)
    }

    companion object {
        /**
         * This is the column count of the grid.
         */
        const val GRID_SIZE = 2
    }
}
