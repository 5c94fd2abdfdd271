/*
 * Factory that opens the SharedPreferences file "FelisWelcomeScreen" from the Context its provider
 * gives, on each get.
 */
package app.welcome;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import app.inject.ModuleProvider;

import dagger.internal.Factory;

public final class WelcomePrefsProvider implements Factory {
    public final ModuleProvider contextProvider;

    public WelcomePrefsProvider(ModuleProvider moduleProvider) {
        this.contextProvider = moduleProvider;
    }

    @Override
    public Object get() {
        // Mode 0 is Context.MODE_PRIVATE. The provider's result must be a Context, or the cast
        // fails.
        SharedPreferences sharedPreferences = ((Context) this.contextProvider.get()).getSharedPreferences("FelisWelcomeScreen", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences;
    }
}
