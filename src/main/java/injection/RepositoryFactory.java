package injection;

import android.content.Context;
import android.content.SharedPreferences;

import app.inject.ModuleProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * The preferences that the permission store keeps its granted flags and request counts in, opened
 * from the application context on each get().
 */
public final class RepositoryFactory implements dagger.internal.Factory {
    public final ModuleProvider contextProvider;

    public RepositoryFactory(ModuleProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        // Mode 0 is Context.MODE_PRIVATE, as for the welcome screen's "FelisWelcomeScreen" file.
        SharedPreferences sharedPreferences = ((Context) this.contextProvider.get()).getSharedPreferences("FelisPermissions", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences;
    }
}
