package storage;

import app.fetch.PreferenceCache;

import dagger.Lazy;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.CoroutineScope;

/**
 * A storage in a directory, with its metadata cache and the scope its work runs in; StorageProvider
 * builds a new one on each get(). No file reads anything from it.
 */
public final class Storage {
    public final Lazy dir;
    public final PreferenceCache storageMetadata;
    public final CoroutineScope scope;

    /**
     * The form StorageProvider calls: a fourth argument with a default, and the mask (8) that leaves
     * it to that default. No file shows the fourth argument, so it is not kept.
     */
    public Storage(Lazy dir, PreferenceCache storageMetadata, CoroutineScope scope, long unused, int defaults, DefaultConstructorMarker marker) {
        this.dir = dir;
        this.storageMetadata = storageMetadata;
        this.scope = scope;
    }
}
