package viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

import app.player.ui.PlayerComponent;

/** The player screen's model: the state of each player part that has one, by part. */
public final class PlayerViewModel extends ViewModel {
    public final Map<PlayerComponent, Object> componentStates = new HashMap<>();
}
