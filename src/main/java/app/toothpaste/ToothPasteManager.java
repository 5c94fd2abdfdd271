package app.toothpaste;

import android.content.SharedPreferences;
import android.util.Pair;

import app.event.EventBus;

import app.core.helpers.MultiRoleHelper;

import app.reflect.GlErrorChecker;

import frames.FrameListener;

import persistence.StateStorage;

import app.prefs.PreferencesHelper;

import checks.ContinuationUtils;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.toothpaste.ToothPasteState;

/**
 * Manager for tooth paste feature.
 *
 * @see ToothPasteRewardHandler
 */
public final class ToothPasteManager {

    public final MultiRoleHelper preferencesService;
    public final Main activity;
    public final EventBus eventBus;
    public ToothPasteState state;

    /**
     * Loads saved state on construction. When nothing is stored, a new state gets changeNumber(3).
     */
    public ToothPasteManager(final Main activity,
                             final EventBus eventBus) {
        this.activity = activity;
        this.eventBus = eventBus;
        preferencesService = new MultiRoleHelper(activity);

        // Runs after the fields are set, but a null bus still throws before any state is loaded.
        ContinuationUtils.checkNotNull(eventBus, "eventBus must not be null");

        // load the saved state; the first element of the pair holds it
        FrameListener loader = new FrameListener(preferencesService, 11);
        Pair pair = (Pair) ((StateStorage) preferencesService.storage).load(loader);
        ToothPasteState loaded;
        // A missing pair and a null first element both lead to the fresh default state.
        if (pair == null) {
            loaded = null;
        } else {
            loaded = (ToothPasteState) pair.first;
        }
        state = loaded;
        if (state == null) {
            state = new ToothPasteState();
            state.changeNumber(3);
        }
    }

    /**
     * Change number of tooth pastes by given amount and record it as consumed.
     */
    public void setNumber(int number, boolean notify) {
        int oldNumber = state.getNumber();
        state.changeNumber(number);
        // State is saved before listeners are notified.
        preferencesService.saveState(state);

        if (notify) {
            notifyNumberChanged(oldNumber);
        }

        SharedPreferences prefs = PreferencesHelper.getPreferences(activity);
        int consumed = prefs.getInt("consumedToothpaste", 0);
        // A negative counter is left untouched.
        if (consumed < 0) {
            return;
        }
        // The counter moves by -number, e.g. consumed 5 and number -2 gives 7.
        prefs.edit().putInt("consumedToothpaste", consumed + -number).apply();
    }

    // posts a change event (id 1) only if the number differs from the old one
    public void notifyNumberChanged(int oldNumber) {
        int newNumber = state.getNumber();

        if (newNumber == oldNumber) {
            return;
        }

        ToothPasteNumberChangeEvent event = new ToothPasteNumberChangeEvent(
                newNumber, oldNumber);
        // post delivers synchronously and throws IllegalStateException off the bus thread.
        eventBus.post(1, event);
    }

    /**
     * Grant free tooth pastes to user. This method will notify listeners.
     * <p>
     * This method will save state
     *
     * @param count amount of tooth pastes
     * @param tpId  id of tooth paste pack
     */
    public void grantFreePastes(final int count, final String tpId) {
        // Both checks run before any state change, so a rejected call changes nothing.
        if (!GlErrorChecker.hasText(tpId)) {
            throw new IllegalArgumentException("tpId must not be empty");
        }
        ContinuationUtils.checkArgument("Must got >= 0 free tooth pastes", count >= 0);

        int oldNumber = state.getNumber();
        state.changeNumber(count);
        preferencesService.saveState(state);
        notifyNumberChanged(oldNumber);
    }
}
