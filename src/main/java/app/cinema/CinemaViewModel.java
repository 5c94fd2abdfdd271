package app.cinema;

import Nd.s;

import app.connectivity.ConnectivityObserver;
import data.MediaRepository;
import app.obstructions.DataViewModel;
import de.l_2;

public final class CinemaViewModel extends DataViewModel {
    public final MediaRepository repository;
    public final ConnectivityObserver tracker;

    /**
     * The same observer goes to DataViewModel and is also kept here as tracker.
     */
    public CinemaViewModel(MediaRepository repository, ConnectivityObserver observer) {
        super(observer);

        this.repository = repository;
        this.tracker = observer;
    }

    @Override
    public de.h getDataSource(Object input) {
        final MediaInput mediaInput = (MediaInput) input;
        s.f(mediaInput, "input");

        final MediaFetchCoroutine c = new MediaFetchCoroutine(this, mediaInput, null);
        return new l_2(c);
    }
}
