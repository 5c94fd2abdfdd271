package app.coroutines;

import androidx.lifecycle.Observer;
import app.remoteconfig.AdSourceFetcher;
import app.remoteconfig.AppConfig;
import status.FetchFinished;
import status.FetchStatus;

/**
 * It removes itself after the first FetchFinished, so an observeForever registration does not
 * outlive the wait.
 */
public final class OneShotObserver implements Observer {

    public final ae.v_2 scope;
    public final AppConfig source;

    public OneShotObserver(ae.v_2 scope, AppConfig source) {
        this.scope = scope;
        this.source = source;
    }

    // Completes the scope and stops observing once the fetch has finished.
    @Override
    public void onChanged(Object x) {
        FetchStatus state = (FetchStatus) x;
        Nd.s.f(state, "value");
        // Other statuses are ignored; the scope stays incomplete until a finished status arrives.
        if (state instanceof FetchFinished) {
            vd.q_2 unit = vd.q_2.a;
            ((ae.w_2) scope).S(unit);
            ((AdSourceFetcher) source).getFetchStatus().removeObserver(this);
        }
    }
}
