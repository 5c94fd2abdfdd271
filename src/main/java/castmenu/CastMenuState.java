package castmenu;

import androidx.lifecycle.MutableLiveData;

import casting.CastState;

/** The player's casting menu as its views observe it: the cast state and the text shown. */
public final class CastMenuState {
    public final MutableLiveData<CastState> castState = new MutableLiveData<>(CastState.DISCONNECTED);
    public final MutableLiveData<String> text = new MutableLiveData<>("");
}
