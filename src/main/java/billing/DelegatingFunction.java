/*
 * Adapts one-argument calls to a target picked by selfId, casting the argument and, for most ids,
 * the bound receiver to the types that target needs. Targets that return nothing yield
 * Unit.INSTANCE, so every path has a result, while the consent checks and the JsonReader calls
 * return their callee's value. A selfId that does not match the receiver or argument type fails
 * with ClassCastException.
 */
package billing;

import android.content.Context;
import android.util.JsonReader;

import collections.CollectionDefaults;

import com.bugsnag.android.L1_2;
import com.bugsnag.android.O_2;
import com.ixtenix.felis.errorreporting.FelisErrorReporting;

import compliance.evaluator.IabConsentChecker;

import concurrency.ExceptionHandler;

import config.AppBaseUrlController;

import handling.ItemHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import model.Item;

import ads.vast.renderer.VastRendererController;
import player.AdEvent;

import operations.OperationCallback;

// Function reference whose target on the bound receiver is chosen by selfId.
public final class DelegatingFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * Set by whoever builds the reference; ids 0 to 10 have cases, and any other id runs default.
     */
    public final int selfId;

    /**
     * The first six parameters go to FunctionReferenceImpl unchanged; only selfId is kept here.
     */
    public DelegatingFunction(int arity, Object receiver, Class ownerClass,
                              String name, String signature, int flags, int selfId) {
        super(arity, receiver, ownerClass, name, signature, flags);
        this.selfId = selfId;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.selfId) {
            // Default covers every id outside 0 to 10 and loads error reporting with the Context
            // argument.
            default: {
                ((FelisErrorReporting) this.receiver).load$errorreporting_api_release((Context) object);
                return Unit.INSTANCE;
            }
            case 10: {
                // The VAST renderer view's events: its controller's handleEvent.
                ((VastRendererController) this.receiver).handleEvent((AdEvent) object);
                return Unit.INSTANCE;
            }
            // The Item argument goes to the receiver's handle method.
            case 9: {
                ((ItemHandler) this.receiver).handle((Item) object);
                return Unit.INSTANCE;
            }
            // Cases 8 and 7 ignore the receiver and return a static call's result on the
            // JsonReader argument.
            case 8: {
                return L1_2.a_2.a((JsonReader) object);
            }
            case 7: {
                return O_2.a((JsonReader) object);
            }
            // The Throwable goes to the receiver's handler; this case rethrows nothing itself.
            case 6: {
                ((ExceptionHandler) this.receiver).handle((Throwable) object);
                return Unit.INSTANCE;
            }
            case 5: {
                // Number arguments are narrowed with intValue, so a long or double loses high bits
                // or its fraction; case 3 makes this same call, and case 4 checks interest-based
                // ads instead.
                return IabConsentChecker.access$isIabThirdPartyAnalyticsAllowed(
                        (IabConsentChecker) this.receiver, ((Number) object).intValue());
            }
            case 4: {
                return IabConsentChecker._access$isIabInterestBasedAdsAllowed(
                        (IabConsentChecker) this.receiver, ((Number) object).intValue());
            }
            case 3: {
                return IabConsentChecker.access$isIabThirdPartyAnalyticsAllowed(
                        (IabConsentChecker) this.receiver, ((Number) object).intValue());
            }
            // Here the argument, not the receiver, is the callback: it receives
            // CollectionDefaults.DEFAULT, and the receiver is unused.
            case 2: {
                ((OperationCallback) object).onResult(CollectionDefaults.DEFAULT);
                return Unit.INSTANCE;
            }
            case 1: {
                // Passes the string to the receiver's base-URL selection handler through its
                // static access method.
                AppBaseUrlController._access$onAppBaseUrlSelected((AppBaseUrlController) this.receiver, (String) object);
                return Unit.INSTANCE;
            }
            // Lets a Context be handed to BillingManager.load, which picks and loads the single
            // billing service.
            case 0: {
                ((BillingManager) this.receiver).load((Context) object);
                return Unit.INSTANCE;
            }
        }
    }
}
