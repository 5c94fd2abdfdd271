package app.coroutines;

import androidx.lifecycle.Observer;
import app.remoteconfig.AdSourceFetcher;
import app.remoteconfig.AppConfig;
import model.ConfigLoading;
import model.ConfigState;

/**
 * It removes itself after the first finished status (loaded or failed), so an observeForever registration does not
 * outlive the wait.
 */
public final class OneShotObserver implements Observer {

    public final kotlinx.coroutines.CompletableDeferred scope;
    public final AppConfig source;

    public OneShotObserver(kotlinx.coroutines.CompletableDeferred scope, AppConfig source) {
        this.scope = scope;
        this.source = source;
    }

    // Completes the scope and stops observing once the fetch has finished.
    @Override
    public void onChanged(Object x) {
        ConfigState state = (ConfigState) x;
        Nd.s.f(state, "value");
        // Other statuses are ignored; the scope stays incomplete until a finished status arrives.
        if (!(state instanceof ConfigLoading)) {
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            ((kotlinx.coroutines.CompletableDeferred) scope).complete(unit);
            ((AdSourceFetcher) source).getFetchStatus().removeObserver(this);
        }
    }
}
