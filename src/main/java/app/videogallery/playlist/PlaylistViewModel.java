package app.videogallery.playlist;

import Nd.s;

import app.obstructions.DataViewModel;
import app.connectivity.ConnectivityObserver;
import data.MediaRepository;

public final class PlaylistViewModel extends DataViewModel<String, playlist.PlaylistData> {
    public kotlinx.coroutines.flow.Flow dataSource;
    public final MediaRepository repository;

    public PlaylistViewModel(MediaRepository repository, ConnectivityObserver connectivityObserver) {
        super(connectivityObserver);
        s.f(repository, "repository");
        this.repository = repository;
    }

    /**
     * Each call builds a fresh PlaylistPageLoader for the playlist id.
     */
    @Override
    public kotlinx.coroutines.flow.Flow<playlist.PlaylistData> getDataSource(String input) {
        s.f(input, "input");
        PlaylistPageLoader pageLoader = new PlaylistPageLoader(this, input, null);
        return kotlinx.coroutines.flow.FlowKt.flow(pageLoader);
    }
}
