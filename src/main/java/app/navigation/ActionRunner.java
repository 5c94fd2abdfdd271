/*
 * Packs an owner, a flag and an extra value into one Function0 so that either action can be passed
 * as a callback. invoke casts owner and extra according to kind and always returns Unit.
 */
package app.navigation;

import Nd.s;

import androidx.navigation.NavController;

import navstate.NavStateHolder;
import sdkinit.SdkInitializer;
import kotlin.Unit;

/**
 * Kind 0 navigates to a fixed destination for a {@link Navigator};
 * any other kind runs the SDK initialization check.
 */
public final class ActionRunner implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object owner;
    public final boolean flag;
    public final Object extra;

    public ActionRunner(Object owner, int kind, Object extra, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.flag = flag;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Navigator navigator = (Navigator) this.owner;
                s.f(navigator, "this$0");
                NavStateHolder navStateHolder = navigator.navState;
                // flag marks the navigation state visited only when a NavStateHolder is present,
                // and a null holder is skipped.
                if (navStateHolder != null && this.flag) {
                    navStateHolder.visited = true;
                }
                Integer requestCode = (Integer) this.extra;
                // The request code is stored on the current back stack entry before navigate,
                // while that entry is still the requesting screen; after navigate, the current
                // entry would be the new destination. This step throws IllegalArgumentException if
                // the result helper has no NavController.
                if (requestCode != null) {
                    navigator.resultHelper.setRequestCode(requestCode);
                }
                NavController navController = navigator.navController;
                if (navController == null) {
                    s.m("navController");
                    throw null;
                }
                navController.navigate(2131427776);
                return Unit.INSTANCE;
            }
            default:
                // owner must be an SdkInitializer and extra an kotlinx.coroutines.CancellableContinuation here. flag is passed through
                // unchanged.
                SdkInitializer._access$ensureInitializeSuccessInternal((SdkInitializer) this.owner, this.flag, (kotlinx.coroutines.CancellableContinuation) this.extra);
                return Unit.INSTANCE;
        }
    }
}
