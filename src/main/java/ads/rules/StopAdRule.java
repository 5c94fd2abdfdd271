/*
 * Rule that matches when ad loading is stopped, either everywhere through the static stopAll flag
 * or for the ad type of the request's callback.
 */
package ads.rules;

import ads.AdLoadParams;
import ads.type.AdType;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class StopAdRule implements Rule {
    /**
     * Volatile, so a write from one thread is seen by matches running on another.
     */
    public static volatile boolean stopAll;
    public static final AdStopChecker instance = AdStopChecker.INSTANCE;
    public static final LinkedHashMap<AdType, Long> stoppedAdTypes = new LinkedHashMap<>();
    public static final ReentrantLock stopSelectionLock = new ReentrantLock();

    @Override
    public final int getName() {
        return 1;
    }

    @Override
    public final boolean isTerminal() {
        return false;
    }

    @Override
    public final boolean matches(final AdLoadParams params) {
        // With no callback only the global flag decides; with one, the per-type check runs first
        // and the flag is read only when that check returns false.
        if (params.callback != null) {
            return AdStopChecker.isAdTypeStopped(params.callback) || StopAdRule.stopAll;
        }
        return StopAdRule.stopAll;
    }
}
