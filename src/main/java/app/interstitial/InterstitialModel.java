package app.interstitial;

import androidx.lifecycle.MutableLiveData;

/**
 * The model whose state an InterstitialAdapter observes (DispatchRunnable's kind 9).
 */
public final class InterstitialModel {
    public final MutableLiveData<Object> state = new MutableLiveData<>();
}
