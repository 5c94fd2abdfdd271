package app.interstitial;

import androidx.lifecycle.Observer;

/**
 * An observer that hands changes to an InterstitialAdapter; kind selects the change it takes.
 */
public final class AdapterObserver implements Observer<Object> {
    public final InterstitialAdapter adapter;
    public final int kind;

    public AdapterObserver(InterstitialAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        // Kind 1 observes the model's state; no file shows what the adapter does with it.
    }
}
