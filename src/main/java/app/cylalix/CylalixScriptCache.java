/*
 * Holds a Context and the script text that CylalixScriptLoader caches.
 */
package app.cylalix;

import android.content.Context;

public final class CylalixScriptCache {

    public final Context context;

    public String script;

    public CylalixScriptCache(Context context) {
        this.context = context;
    }
}
