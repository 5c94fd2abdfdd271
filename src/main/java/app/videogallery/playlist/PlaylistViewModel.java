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
     * The playlist's paged items: the entries of the playlist the screen loads, each a media id
     * with its title and picture.
     */
    public kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<com.ixtenix.felis.videogallery.jw.domain.PlaylistData>> getFlow() {
        if (this.dataSource == null && getInput() != null) {
            this.dataSource = app.extensions.PagingFlowKt.createPagingDataFlow(new app.media.PlaylistPagingSourceFactory(repository, getInput(), null, false));
        }
        if (this.dataSource != null) {
            return this.dataSource;
        }
        return kotlinx.coroutines.flow.FlowKt.emptyFlow();
    }
}
