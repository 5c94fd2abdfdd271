/*
 * Abstract Loadable base with no instance members. The mutex accessor only executes throw null, so
 * any call to it ends in a NullPointerException; the other two empty methods exist to carry the
 * dispatcher and scope qualifier annotations.
 */
package app.prefs;

import com.ixtenix.felis.core.di.annotation.DefaultCoroutineDispatcher;
import com.ixtenix.felis.core.di.annotation.DefaultCoroutineScope;

import loading.Loadable;

public abstract class CoroutineHolder implements Loadable {

    public static final kotlinx.coroutines.sync.Mutex access$getMutex$p(CoroutineHolder holder) {
        throw null;
    }

    @DefaultCoroutineDispatcher
    public static void getDefaultDispatcher$annotations() {
    }

    @DefaultCoroutineScope
    public static void getScope$annotations() {
    }
}
