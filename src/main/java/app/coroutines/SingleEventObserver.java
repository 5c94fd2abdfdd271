package app.coroutines;

import androidx.lifecycle.Observer;

// Forwards a change only while 'pending' is set, then clears it.
public final class SingleEventObserver<T> implements Observer<T> {

    public final Observer<T> observer;
    /**
     * Starts false, so nothing is forwarded until it is set; each set lets one change through.
     */
    public boolean pending;

    public SingleEventObserver(Observer<T> observer) {
        this.observer = observer;
    }

    @Override
    public final void onChanged(T obj) {
        if (this.pending) {
            this.pending = false;
            this.observer.onChanged(obj);
        }
    }
}
