package app.player.state;

import androidx.lifecycle.MutableLiveData;

/**
 * The picture-in-picture player's state: whether it is in pip mode, and the same as an
 * observable value for the views.
 */
public final class BannerAdapter {
    public boolean pipMode;
    public final MutableLiveData<Boolean> pipModeState = new MutableLiveData<>(false);
}
