/*
 * Hosts one web page in a fragment. onCreateView inflates the layout into a Binding, onViewCreated
 * sets up the WebView's clients and loads the URL from WebViewFragmentArgs, and the clients'
 * callbacks swap the spinner for the content or show a toast. The binding is the shared state: it
 * is nulled in onDestroyView after the WebView is destroyed, and the callbacks reach its views
 * through null-safe access. Insets arrive through unsafeInsets, which pads the WebView by the safe
 * area.
 */
package com.ixtenix.felis.ui.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import app.clicks.ClickHandler
import app.insets.ActivityComponents
import app.insets.InsetsController
import app.insets.SafeArea
import app.orientation2.OrientationSensor
import app.webview.FullscreenChromeClient
import app.webview.NavigationWebViewClient
import app.webview.WebViewFragmentArgs
import app.webview.collectObstructions
import com.ixtenix.talkingginger.R
import kotlinx.coroutines.launch

/**
 * Shows a web page full screen: a spinner until the page is visible, the close button, and
 * videos full screen in landscape. The page keeps clear of cutouts and bars.
 */
open class WebViewFragment : Fragment() {

    /** The views of the screen; set between onCreateView and onDestroyView. */
    class Binding(
        val root: FrameLayout,
        val webView: WebView,
        val contentView: FrameLayout,
        val placeholder: ImageView,
        val loadingView: ProgressBar,
        val fullscreenContainer: FrameLayout,
        val closeButton: ImageView,
    )

    private val args by NavArgsLazy(WebViewFragmentArgs::class) { requireArguments() }

    var binding: Binding? = null

    /**
     * Throws NullPointerException outside the span from onCreateView to onDestroyView; code that
     * can run later reads binding directly instead.
     */
    val fragmentBinding: Binding
        get() = binding!!

    val webView: WebView
        get() = fragmentBinding.webView

    /** Set when the screen is closed, so the page is loaded again when it comes back. */
    var canReload = false

    val orientationSensor = OrientationSensor()

    val displayObstructions: InsetsController
        get() = ActivityComponents.getController(requireActivity())

    /** Keeps the page clear of the obstructed edges. */
    val unsafeInsets: (SafeArea) -> Unit = { safeArea ->
        binding?.webView?.setPadding(safeArea.left, safeArea.top, safeArea.right, safeArea.bottom)
    }

    fun contentView(): View = fragmentBinding.contentView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_web_view, container, false) as FrameLayout
        val binding = Binding(
            root,
            root.findViewById(R.id.webView)!!,
            root.findViewById(R.id.webContent)!!,
            root.findViewById(R.id.webPlaceholder)!!,
            root.findViewById(R.id.webLoading)!!,
            root.findViewById(R.id.webFullscreenContainer)!!,
            root.findViewById(R.id.webClose)!!,
        )
        // Stored before onViewCreated runs, which reads it through fragmentBinding.
        this.binding = binding
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = fragmentBinding
        val activity = requireActivity()
        // The activity takes orientationWhenLock only when the arguments ask for a lock; otherwise
        // its orientation is left untouched.
        if (args.lockOrientation) {
            activity.requestedOrientation = args.orientationWhenLock
        }
        binding.closeButton.setOnClickListener(ClickHandler(this, 15))
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = NavigationWebViewClient(activity, { onPageLoaded() }) { url -> onLoadError(url) }
        binding.webView.webChromeClient =
            FullscreenChromeClient(activity, binding.webView, binding.placeholder, binding.fullscreenContainer, false)
        binding.webView.loadUrl(args.url)
        // Collection runs in the view lifecycle's scope, so it stops when the view is destroyed
        // and starts again with the next view.
        viewLifecycleOwner.lifecycleScope.launch { collectObstructions() }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before reloading, so one close leads to at most one reload on the
        // next resume.
        if (canReload) {
            canReload = false
            binding?.webView?.reload()
        }
    }

    override fun onDestroyView() {
        // The WebView is destroyed while the binding still holds it; once the binding is nulled,
        // callbacks find no views.
        binding?.webView?.destroy()
        binding = null
        super.onDestroyView()
    }

    private fun onPageLoaded() {
        binding?.loadingView?.visibility = View.INVISIBLE
        binding?.contentView?.visibility = View.VISIBLE
    }

    private fun onLoadError(url: String) {
        // Only the spinner is hidden here, and the content view keeps its visibility; the toast
        // needs the fragment to still have a context.
        binding?.loadingView?.visibility = View.INVISIBLE
        Toast.makeText(requireContext(), R.string.ui_page_not_loaded, Toast.LENGTH_SHORT).show()
    }
}
