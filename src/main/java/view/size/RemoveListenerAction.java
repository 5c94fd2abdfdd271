/*
 * A single Function1 whose behaviour, and the meaning of its three fields, depend on kind, which
 * is set by whichever constructor runs. Kind 0 is the cancellation handler that
 * ViewSizeUtils.awaitSize registers: when the waiting coroutine is cancelled, it removes the
 * one-shot pre-draw listener so the view tree stops calling it. Kind 1 holds a consent source, an
 * activity and a placement configuration, and checks them when invoked.
 */
package view.size;

import kotlin.jvm.functions.Function1;

import Nd.s;

import android.app.Activity;
import android.view.ViewTreeObserver;

import kotlin.Unit;

import ads.config.ComplianceRepository;
import ads.config.ConsentSource;

import adconfig.PlacementConfig;

public final class RemoveListenerAction implements Function1 {
    /**
     * Holds the size resolver for kind 0 and the consent source for kind 1.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public RemoveListenerAction(ViewSizeResolver onRemove, ViewTreeObserver vto, OneShotPreDrawListener preDrawListener) {
        kind = 0;
        first = onRemove;
        second = vto;
        third = preDrawListener;
    }

    public RemoveListenerAction(String pathway, ConsentSource consentSource, Activity context, PlacementConfig data) {
        kind = 1;
        first = consentSource;
        second = context;
        third = data;
    }

    @Override
    public final Object invoke(Object it) {
        switch (kind) {
            case 0: {
                // The cancellation cause is read, but the listener is removed whatever the cause
                // is.
                Throwable cause = (Throwable) it;
                OneShotPreDrawListener listener = (OneShotPreDrawListener) third;
                // removeListener falls back to the view's current observer when the captured one
                // is no longer alive.
                ViewSizeUtils.removeListener((ViewSizeResolver) first, (ViewTreeObserver) second, listener);

                return Unit.INSTANCE;
            }
            default: {
                // Only a null privacy configuration can reach this point
                if (it != null) {
                    throw new ClassCastException();
                }
                s.f(null, "privacyConfiguration");
                ConsentSource consentSource = (ConsentSource) first;
                // The consent source must also be a ComplianceRepository, or this cast throws
                // ClassCastException.
                ComplianceRepository complianceRepository = (ComplianceRepository) consentSource;

                complianceRepository.getJurisdictionZone();
                Activity context = (Activity) second;
                PlacementConfig data = (PlacementConfig) third;

                s.f(context, "context");
                s.f(data, "data");
                throw null;
            }
        }
    }
}
