/*
 * Hosts a subclass's inflated content inside a shared layout with a loading indicator, an optional
 * background and an optional extra button that forces a reload, and drives them from a
 * DataViewModel. onCreateView must run before onViewCreated, because it sets binding and
 * stateView, which the result observer toggles. onViewCreated gives the view model its input,
 * starts a load, registers the retry callback with the network monitor, then observes results and
 * collects safe-area events for the view's lifetime. onDestroyView unregisters the callback and
 * drops the view references.
 */
package app.obstructions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.insets.ActivityComponents
import app.insets.InsetsController
import app.insets.SafeArea
import databinding.FragmentLayoutBinding
import kotlinx.coroutines.launch

/**
 * Base fragment that supports automatic binding to [DataViewModel].
 * Defines a general layout for data fragments that have a loading state,
 * an error state with the ability to retry and a layout of some actual content.
 */
abstract class BaseDataFragment<TInput : Any, TData> : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding?.run block does nothing
     * once the view is gone.
     */
    private var binding: FragmentLayoutBinding? = null
    /**
     * Hidden while loading and shown again when loading ends.
     */
    var stateView: View? = null
    val layoutBinding: FragmentLayoutBinding?
        get() = binding

    /**
     * Resolved from the host activity on each access; requireActivity throws if the fragment is
     * not attached.
     */
    private val displayObstructions: InsetsController
        get() = ActivityComponents.getController(requireActivity())

    /**
     * 0 leaves the background view untouched.
     */
    @get:DrawableRes
    open val backgroundRes: Int
        get() = 0

    // Id of the view inside the content that is hidden while loading; 0 uses the whole content container
    @get:IdRes
    open val contentId: Int
        get() = 0

    abstract val input: TInput

    abstract val viewModel: DataViewModel<TInput, TData>

    /**
     * When true, extraButton reloads with redownload set, is hidden while loading and is shown on
     * error.
     */
    open fun hasExtraButton(): Boolean {
        return false
    }

    abstract fun inflateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ConstraintLayout

    /**
     * Showing the loader hides stateView, content and extraButton; hiding it only restores
     * stateView, leaving content and extraButton as they were.
     */
    fun showLoading(isLoading: Boolean) {
        binding?.run {
            if (isLoading) {
                stateView?.isGone = true
                content.isGone = true
                if (hasExtraButton()) {
                    extraButton.isGone = true
                }
                loadingState.loadingView.isVisible = true
            } else {
                stateView?.isVisible = true
                loadingState.loadingView.isGone = true
            }
        }
    }

    abstract fun handleEvent(event: SafeArea)

    abstract fun showData(data: TData)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentLayoutBinding.inflate(inflater, container)
        this.binding = binding

        val content = inflateContent(inflater, container)

        binding.contentContainer.apply {
            addView(content)
        }

        val bgDrawableRes = backgroundRes
        if (bgDrawableRes != 0) {
            binding.background.setBackgroundResource(bgDrawableRes)
        }

        // If contentId matches no view, findViewById returns null, stateView stays null and its
        // toggles are skipped.
        val stateViewId = contentId
        stateView = if (stateViewId != 0) {
            content.findViewById<View>(stateViewId)
        } else {
            binding.contentContainer
        }

        if (hasExtraButton()) {
            binding.extraButton.setOnClickListener {
                // redownload true bypasses load's early return, so a successful result is fetched
                // again.
                viewModel.load(input, true)
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val dataViewModel = viewModel
        // Pairs with addListener in onViewCreated, one registration per created view.
        dataViewModel.networkMonitor.removeListener(dataViewModel.retryAction)
        binding = null
        stateView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dataViewModel = viewModel
        val fragmentInput = input
        // Must precede any retry, since RetryAction requires a non-null viewModel.input.
        dataViewModel.input = fragmentInput
        // If the view model already holds a result without error, no fetch starts and the observer
        // receives that stored result.
        dataViewModel.load(fragmentInput, false)
        dataViewModel.networkMonitor.addListener(dataViewModel.retryAction)

        // Local to this view, so after the view is recreated the first non-null data is shown
        // again.
        var shownData: TData? = null
        viewModel.publicResultData.observe(viewLifecycleOwner) { (data, error, isLoading) ->

            showLoading(isLoading)

            // Error wins: showLoading(false) has just shown stateView, and this branch hides it
            // again. Loading results have neither data nor error, so no branch runs.
            when {
                error != null -> {
                    binding?.run {
                        stateView?.isGone = true
                        content.isVisible = true
                        if (hasExtraButton()) {
                            extraButton.isVisible = true
                        }
                    }
                }

                // Uses equals, so a flow that emits an equal value twice calls showData only once.
                data != null && data != shownData -> {
                    shownData = data
                    showData(data)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            displayObstructions
                .safeArea
                .collect { handleEvent(it) }
        }
    }
}
