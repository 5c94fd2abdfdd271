/*
 * Builds the app's "FelisCore" shared preferences and applies version migrations before returning
 * them. Each get compares the installed version code with the stored one, and runs the injected
 * migration set only when they differ. The stored code is rewritten only after every migration
 * returns. If any migration throws, the old code stays, so all migrations run again on the next
 * get.
 */
package app.migration;

import android.content.Context;
import android.content.SharedPreferences;

import app.buildinfo.AppLifecycleTracker;
import app.buildinfo.EnvironmentInfo;
import app.coroutines.PreferenceRestorer;

import Nd.s;

import java.util.Iterator;
import java.util.Set;

/**
 * Provides the shared preferences after running every migration whenever the stored "versionCode"
 * no longer matches the installed version code.
 */
public final class VersionMigrationProvider implements dagger.internal.Factory {
    public final dagger.internal.InstanceFactory contextProvider;
    public final EnvironmentInfoProvider environmentInfoProvider;
    public final dagger.internal.SetFactory migrationsProvider;

    public VersionMigrationProvider(dagger.internal.InstanceFactory instanceFactory, EnvironmentInfoProvider environmentInfoProvider, dagger.internal.SetFactory setFactory) {
        this.contextProvider = instanceFactory;
        this.environmentInfoProvider = environmentInfoProvider;
        this.migrationsProvider = setFactory;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        // The environment object must also be an AppLifecycleTracker, or the later cast throws
        // ClassCastException.
        EnvironmentInfo environmentInfo = (EnvironmentInfo) this.environmentInfoProvider.get();
        Set migrations = (Set) this.migrationsProvider.get();
        s.f(context, "context");
        s.f(environmentInfo, "environmentInfo");
        s.f(migrations, "migrations");
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("FelisCore", 0);
        long versionCode = ((AppLifecycleTracker) environmentInfo).getVersionCode();
        // -1 marks a first run with no stored code, and migrations receive it as the previous
        // version. A downgrade also counts as a mismatch.
        long storedVersionCode = sharedPreferences.getLong("versionCode", -1L);
        if (versionCode != storedVersionCode) {
            // Migrations run in the Set's iteration order. No order between them is enforced here.
            Iterator it = migrations.iterator();
            while (it.hasNext()) {
                ((PreferenceRestorer) it.next()).onPreferencesLoaded(context, sharedPreferences, storedVersionCode);
            }
            // apply() stores the new code asynchronously, so each migration runs once per version
            // change.
            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            editorEdit.putLong("versionCode", versionCode);
            editorEdit.apply();
        }
        return sharedPreferences;
    }
}
