package app.coroutines;

import androidx.lifecycle.Observer;

// Forwards a change only while 'pending' is set, then clears it.
public final class SingleEventObserver implements Observer {

    public final Observer observer;
    /**
     * Starts false, so nothing is forwarded until it is set; each set lets one change through.
     */
    public boolean pending;

    public SingleEventObserver(Observer observer) {
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object obj) {
        if (this.pending) {
            this.pending = false;
            this.observer.onChanged(obj);
        }
    }
}
