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

    /**
     * The playlist's paged items. No file sets the paging flow (no file shows the playlist's page
     * request), so until one does the grid stays empty.
     */
    public kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<com.ixtenix.felis.videogallery.jw.domain.PlaylistData>> getFlow() {
        if (this.dataSource != null) {
            return this.dataSource;
        }
        return kotlinx.coroutines.flow.FlowKt.emptyFlow();
    }
}
