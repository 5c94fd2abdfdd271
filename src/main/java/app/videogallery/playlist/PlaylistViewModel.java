package app.videogallery.playlist;

import Nd.s;

import app.obstructions.DataViewModel;
import app.connectivity.ConnectivityObserver;
import data.MediaRepository;

public final class PlaylistViewModel extends DataViewModel {
    public kotlinx.coroutines.flow.Flow dataSource;
    public final MediaRepository repository;

    public PlaylistViewModel(MediaRepository repository, ConnectivityObserver connectivityObserver) {
        super(connectivityObserver);
        s.f(repository, "repository");
        this.repository = repository;
    }

    /**
     * Input must be a String, else ClassCastException; each call builds a fresh
     * PlaylistPageLoader.
     */
    @Override
    public kotlinx.coroutines.flow.Flow getDataSource(Object input) {
        s.f((String) input, "input");
        PlaylistPageLoader pageLoader = new PlaylistPageLoader(this, (String) input, null);
        return kotlinx.coroutines.flow.FlowKt.flow(pageLoader);
    }
}
