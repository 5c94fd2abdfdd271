/*
 * Function0 that supplies a PlaylistViewModel in one of two roles, chosen by the int. Type 0 asks
 * a ViewModelProvider scoped to the fragment, giving it a type-1 instance wrapped in
 * ViewModelFactory as the creator, so an instance already held for the fragment is reused. Any
 * other type builds a new PlaylistViewModel from the fragment's AppComponent.
 */
package app.videogallery.playlist;

import androidx.lifecycle.ViewModelProvider;

import app.imageloader2.ViewModelFactory;
import app.connectivity.ConnectivityObserver;
import injection.AppComponent;
import data.MediaRepository;

import com.ixtenix.felis.videogallery.jw.ui.screen.playlist.PlaylistFragment;

public final class PlaylistViewModelFactory implements kotlin.jvm.functions.Function0<PlaylistViewModel> {
    public final PlaylistFragment fragment;
    public final int type;

    public PlaylistViewModelFactory(PlaylistFragment playlistFragment, int b) {
        this.type = b;
        this.fragment = playlistFragment;
    }

    @Override
    public final PlaylistViewModel invoke() {
        PlaylistFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                // The nested type-1 factory runs only when the provider has no stored
                // PlaylistViewModel for this fragment.
                return (PlaylistViewModel) new ViewModelProvider(fragment, new ViewModelFactory(new PlaylistViewModelFactory(fragment, 1))).get(PlaylistViewModel.class);
            default:
                AppComponent api = (AppComponent) fragment.getComponent();
                MediaRepository repository = (MediaRepository) api.statsProvider.get();
                ConnectivityObserver connectivityObserver = api.module.getConnectivityObserver();
                // Throws before construction if the component's module supplies a null
                // ConnectivityObserver.
                dagger.internal.Preconditions.checkNotNullFromComponent(connectivityObserver);
                return new PlaylistViewModel(repository, connectivityObserver);
        }
    }
}
