/*
 * Builds option rows from string resources and saved preferences, and wires each row's listener to
 * the shared state machine and navigator. Rows are created anew on each call and not kept.
 */
package app.gameoptions;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import app.statemachine.StateMachine;
import com.ixtenix.talkingginger.R;

public class OptionsItemProvider {
    public final Context context;
    public final GameOptionsNavigator state;
    public final StateMachine uiStateManager;

    public OptionsItemProvider(Context context, GameOptionsNavigator state, StateMachine uiStateManager) {
        this.context = context;
        this.state = state;
        this.uiStateManager = uiStateManager;
    }

    public final GameOption.LinkButtonOption createLinkButtonItem() {
        String text = context.getString(R.string.SETTINGS_DSA_CONSENT_INFO);
        // Goes through getState rather than the field, so a subclass that overrides getState
        // changes the navigator the listener receives.
        ManageConsentOnClickListener onClickListener = new ManageConsentOnClickListener(uiStateManager, getState());
        return new GameOption.LinkButtonOption(5100, text, onClickListener, 5100, false);
    }

    /**
     * Returns a one-item list whose checkbox starts checked when the listenLong preference is
     * true, and unchecked when it is false or absent.
     */
    public List<GameOption> loadCheckboxItem() {
        String text = context.getString(R.string.OPTIONS_LISTEN_MODE_LABEL);
        ListenLongerOnClickListener onCheckedChanged = new ListenLongerOnClickListener(uiStateManager, getState());
        SharedPreferences sharedPreferences = getState().mainProxy.getSharedPreferences();
        boolean enabled = sharedPreferences.getBoolean("listenLong", false);
        return kotlin.collections.CollectionsKt.listOf(new GameOption.CheckboxOption(3100, text, onCheckedChanged, 3100, enabled, false));
    }

    /**
     * Not final, so a subclass may supply a different navigator to both builders.
     */
    public GameOptionsNavigator getState() {
        return state;
    }

    /**
     * Called when a new game config has been downloaded (Main.onGameConfigDownloaded). The rows
     * are built when asked for, and no file shows what else a refresh renews.
     */
    public void refresh() {
    }
}
