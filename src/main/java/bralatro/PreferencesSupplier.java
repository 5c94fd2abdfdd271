/*
 * Supplies, when invoked, one of three preference-backed values chosen by kind: the stored consent
 * flag, or one of two SharedPreferences files. The result type depends on kind (a Boolean for kind
 * 0, SharedPreferences otherwise), so callers must cast it to match.
 */
package bralatro;

import android.content.Context;

import Nd.s;

public final class PreferencesSupplier implements kotlin.jvm.functions.Function0 {
    public final Context context;
    public final int kind;

    public PreferencesSupplier(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                // Mode 0 is private mode, and a missing key reads as false, so consent counts as
                // not given until the flag is stored.
                return Boolean.valueOf(this.context.getSharedPreferences("O7CompliancePrivateHiddenPreferences", 0).getBoolean("O7Compliance_IsPrivacyConsentPassed", false));
            case 1: {
                Context context = this.context;
                s.f(context, "$context");
                return context.getSharedPreferences("FelisBugsnag", 0);
            }
            default: {
                Context context = this.context;
                s.f(context, "$context");
                return context.getSharedPreferences("FelisRemoteConfigMetaData", 0);
            }
        }
    }
}
