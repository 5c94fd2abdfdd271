/*
 * Supplies the billing SharedPreferences, opening them from a Context that the wrapped provider
 * yields on each get() call.
 */
package app.billing;

import Nd.s;

import android.content.Context;
import android.content.SharedPreferences;

import app.di.Provider;

public final class BillingPrefsProvider implements Provider {
    public final Provider provider;

    public BillingPrefsProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        Context context = (Context) this.provider.get();
        s.f(context, "context");
        // Mode 0 is Context.MODE_PRIVATE, and the name is fixed, so every call opens the same
        // preferences file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("BillingChinaSP", 0);
        s.e(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences;
    }
}
