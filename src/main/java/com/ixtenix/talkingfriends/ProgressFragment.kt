/*
 * Shows a progress screen whose retry button counts taps and briefly shows a progress bar. The bar
 * is hidden again on the main thread. From the fifth tap on, the title and retry button give way
 * to the body and footer texts. Tapping the footer runs clearUserData in the view's lifecycle
 * scope. Back presses are swallowed while the view exists.
 */
package com.ixtenix.talkingfriends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.binding2.ProgressLayoutBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProgressFragment : Fragment() {
    /**
     * Kept on the fragment, not the binding, so the count survives view recreation but resets with
     * a new fragment instance.
     */
    var retryCount = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = ProgressLayoutBinding.inflate(inflater)
        // An empty listener consumes taps on the root so they do not fall through to views beneath
        // it.
        binding.root.setOnClickListener { }
        binding.retryButton.setOnClickListener {
            retryCount += 1
            binding.progressBar.isVisible = true

            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    binding.progressBar.isVisible = false
                    // Uses >= so the fifth tap and every later one show the fallback texts; for
                    // example, four taps leave the retry button visible.
                    if (retryCount >= 5) {
                        binding.titleText.isVisible = false
                        binding.retryButton.isVisible = false
                        binding.bodyText.isVisible = true
                        binding.footerText.isVisible = true
                    }
                }
            }
        }

        binding.footerText.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                clearUserData()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty callback consumes back presses; it is tied to viewLifecycleOwner, so it is
        // removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) { }
    }
}
