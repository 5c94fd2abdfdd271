/*
 * Keeps one pending purchase in SharedPreferences as a product id with its payload, plus a flag
 * recording that a paid-user restore has finished. Reads and clears compare the stored id first,
 * so callers only see or remove data for the product they name. The preferences object is reached
 * through a Lazy. The restore flag is written off the caller's thread by handing
 * PaidUserRestoreMarker to withContext on storageDispatcher.
 */
package app.billing2;

import android.content.SharedPreferences;

import dagger.Lazy;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;

public final class BillingPreferences implements PreferencesStore {

    public final Lazy prefs;
    public final CoroutineDispatcher storageDispatcher;

    public BillingPreferences(CoroutineDispatcher storageDispatcher, Lazy prefs) {
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(storageDispatcher, "storageDispatcher");

        this.prefs = prefs;
        this.storageDispatcher = storageDispatcher;
    }

    /**
     * Removes the id and the payload together, and only when the stored id equals productId; with
     * "a" stored, clearPurchase("b") changes nothing. apply updates memory at once and writes to
     * disk asynchronously.
     */
    public synchronized void clearPurchase(String productId) {
        Intrinsics.checkNotNullParameter(productId, "productId");

        boolean areEqual = Intrinsics.areEqual(
                ((SharedPreferences) prefs.get()).getString("BillingPreferences.productId", null),
                productId
        );

        if (!areEqual) { return; }

        Object o = prefs.get();
        Intrinsics.checkNotNullExpressionValue(o, "get(...)");
        SharedPreferences.Editor edit = ((SharedPreferences) o).edit();

        edit.remove("BillingPreferences.productId");
        edit.remove("BillingPreferences.payload");
        edit.apply();
    }

    public synchronized String getPayload(String productId) {
        Intrinsics.checkNotNullParameter(productId, "productId");

        boolean areEqual = Intrinsics.areEqual(
                ((SharedPreferences) prefs.get()).getString("BillingPreferences.productId", null),
                productId
        );

        // Null also comes back when no id is stored at all.
        if (!areEqual) {
            return null;
        }

        return ((SharedPreferences) prefs.get()).getString("BillingPreferences.payload", null);
    }

    public final Object markRestoreCompleted(Continuation continuation) {

        PaidUserRestoreMarker marker = new PaidUserRestoreMarker(this, null);

        // withContext may return COROUTINE_SUSPENDED, which is passed up to the caller; any other
        // return means the write has finished, and Unit is returned.
        Object s = BuildersKt.withContext(storageDispatcher, marker, continuation);

        if (s == CoroutineSingletons.COROUTINE_SUSPENDED) { return s; }

        return Unit.INSTANCE;
    }

}
