/*
 * Picks the orientation to request when the fold state changes. Folded restores the saved
 * orientation, or the app orientation from OrientationHelper if none is saved. Any other state
 * saves the activity's current request, so a later folded call can restore it, and returns 10. The
 * scope argument is only checked and is not stored.
 */
package app.orientation;

import kotlin.jvm.internal.Reflection;
import Nd.s;

import screen.OrientationHelper;
import splash.ViewTicker;

import androidx.lifecycle.LifecycleCoroutineScope;

public final class OrientationLocker {
    /**
     * Null until the non-folded branch saves a value. The folded branch reads it but does not
     * clear it, so a saved value keeps winning over the helper.
     */
    public Integer savedOrientation;
    public final ViewTicker activity;
    public final FoldState foldState;

    public OrientationLocker(ViewTicker viewTicker, LifecycleCoroutineScope lifecycleCoroutineScope) {
        s.f(lifecycleCoroutineScope, "scope");
        this.activity = viewTicker;
        this.foldState = FoldState.FOLDED;
    }

    public static final int _access$determineRequestedOrientationOnFoldStateChange(OrientationLocker orientationLocker) {
        FoldState currentState = orientationLocker.foldState;
        FoldState folded = FoldState.FOLDED;
        ViewTicker viewTicker = orientationLocker.activity;
        int requestedOrientation;
        if (currentState == folded) {
            Integer orientation = orientationLocker.savedOrientation;
            if (orientation == null) {
                orientation = OrientationHelper.getAppOrientation(viewTicker);
                if (orientation == null) {
                    // Thrown only when nothing was saved and the helper also yields null.
                    throw new IllegalStateException("Unable to retrieve app orientation");
                }
            }
            requestedOrientation = orientation;
        } else {
            // Saved before switching away, so a saved value of 1 comes back as 1 on the next
            // folded call.
            orientationLocker.savedOrientation = viewTicker.getRequestedOrientation();
            // 10: full sensor orientation
            requestedOrientation = 10;
        }
        return requestedOrientation;
    }

    public final void logFoldState(String calledFrom) {
        s.f(calledFrom, "calledFrom");
        ViewTicker viewTicker = this.activity;
        viewTicker.getRequestedOrientation();
        viewTicker.getResources().getBoolean(2131034141);
        Reflection.getOrCreateKotlinClass(viewTicker.getClass()).getSimpleName();
    }
}
