/*
 * View model for the cinema screen that turns each MediaInput into a flow built from
 * MediaFetchCoroutine. It holds the media repository and connectivity observer it was created
 * with.
 */
package app.cinema;

import Nd.s;

import app.connectivity.ConnectivityObserver;
import data.MediaRepository;
import app.obstructions.DataViewModel;

public final class CinemaViewModel extends DataViewModel {
    public final MediaRepository repository;
    public final ConnectivityObserver tracker;

    public CinemaViewModel(MediaRepository repository, ConnectivityObserver observer) {
        super(observer);

        this.repository = repository;
        this.tracker = observer;
    }

    @Override
    public kotlinx.coroutines.flow.Flow getDataSource(Object input) {
        final MediaInput mediaInput = (MediaInput) input;
        s.f(mediaInput, "input");

        // The flow is cold: the coroutine block runs each time the flow is collected, not when
        // this method returns.
        final MediaFetchCoroutine c = new MediaFetchCoroutine(this, mediaInput, null);
        return kotlinx.coroutines.flow.FlowKt.flow(c);
    }
}
