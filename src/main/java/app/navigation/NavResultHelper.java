/*
 * Passes a result back to the screen that asked for it through the saved state of back stack
 * entries. The requester's entry gets the request code before navigating, and the called screen
 * later stores a NavResult on the entry below it. consumeResult, given the requester's handle,
 * offers that result to handlers and removes both keys once one accepts.
 */
package app.navigation;

import kotlin.jvm.internal.Ref;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import java.util.ArrayList;
import java.util.List;

import app.coroutines.SynchronizedListsKt;

public final class NavResultHelper {
    private static final String KEY_REQ_CODE = "Navigation.reqCode";
    private static final String KEY_RESULT_DATA = "Navigation.result";

    /**
     * Must be set before setRequestCode, which throws IllegalArgumentException when it is null,
     * whereas setResult does nothing.
     */
    public NavController navController;

    public NavResult pendingRequest;

    public final ArrayList pendingResults = new ArrayList<>();

    public static void consumeResult(SavedStateHandle handle, List handlers) {
        Integer requestCode = (Integer) handle.get(KEY_REQ_CODE);
        if (requestCode != null) {
            int code = requestCode;
            NavResult result = (NavResult) handle.get(KEY_RESULT_DATA);
            // A request code without a result returns early and leaves both keys, so a later call
            // can still deliver the result.
            if (result == null) {
                return;
            }
            Ref.BooleanRef resultApplied = new Ref.BooleanRef();
            SynchronizedListsKt.forEachSynchronized(handlers, new LambdaAdapter(resultApplied, code, result));
            // clear the stored result once a handler has accepted it
            if (resultApplied.element) {
                result.toString();
                // If no handler accepted, both keys stay, and the next consumeResult offers the
                // same result again.
                if (handle.get(KEY_RESULT_DATA) != null) {
                    handle.remove(KEY_RESULT_DATA);
                    handle.remove(KEY_REQ_CODE);
                }
            }
        }
    }

    public final void setRequestCode(int requestCode) {
        NavController navController = this.navController;
        if (navController == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        NavBackStackEntry currentBackStackEntry = navController.getCurrentBackStackEntry();
        if (currentBackStackEntry != null) {
            SavedStateHandle savedStateHandle = currentBackStackEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                savedStateHandle.set(KEY_REQ_CODE, Integer.valueOf(requestCode));
                // Dropping any older result keeps a result from a previous request from being
                // delivered under this new code.
                savedStateHandle.remove(KEY_RESULT_DATA);
            }
        }
    }

    /**
     * Stores the result on the entry below the current one, for the screen that asked for it.
     */
    public final void setResult(int resultCode, android.os.Bundle data) {
        NavBackStackEntry previous = navController != null ? navController.getPreviousBackStackEntry() : null;
        if (previous != null) {
            previous.getSavedStateHandle().set(KEY_RESULT_DATA, new NavResult(resultCode, data));
        }
    }
}
