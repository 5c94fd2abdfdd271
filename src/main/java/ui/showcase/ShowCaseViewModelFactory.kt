/*
 * Builds the showcase screen's model in two steps: a type-0 instance asks the fragment's
 * ViewModelProvider, passing a type-1 instance wrapped in ViewModelFactory as the creator; the
 * type-1 path wires a new model from the fragment's AppComponent.
 */
package ui.showcase

import androidx.lifecycle.ViewModelProvider
import app.connectivity.ConnectivityObserver
import app.imageloader2.ViewModelFactory
import com.ixtenix.felis.videogallery.jw.ui.screen.showcase.ShowCaseFragment
import data.MediaRepository
import injection.AppComponent

/**
 * Type 0 fetches the fragment-scoped ShowCaseViewModel; any other type constructs a new one, as
 * PlaylistViewModelFactory does for the playlist screen.
 */
internal class ShowCaseViewModelFactory(
    val fragment: ShowCaseFragment,
    val type: Int,
) : () -> ShowCaseViewModel {
    override fun invoke(): ShowCaseViewModel {
        return when (type) {
            // The nested type-1 factory builds a model only when the provider asks it for one.
            0 -> ViewModelProvider(fragment, ViewModelFactory(ShowCaseViewModelFactory(fragment, 1)))
                .get(ShowCaseViewModel::class.java)
            else -> {
                val api = fragment.component as AppComponent
                // The cast throws ClassCastException if this provider yields anything other than a
                // MediaRepository.
                val repository = api.statsProvider.get() as MediaRepository
                val connectivityObserver: ConnectivityObserver = api.module.connectivityObserver
                ShowCaseViewModel(repository, connectivityObserver)
            }
        }
    }
}
