package app.interstitial;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.bridge.ResultListener;
import app.model2.TextQuad;

/**
 * A listener of the player's WebResultHandler: duration holds the item's length, and cues the
 * cues that the page reports, their percentage offsets turned into times of that length.
 */
public final class InterstitialAdapter implements ResultListener {
    public final MutableLiveData<Double> duration = new MutableLiveData<>();
    public final MutableLiveData<List<TextQuad>> cues = new MutableLiveData<>();
}
