/*
 * Holds shared promo state: flags, an Android context and preferences, a JSON config, and a
 * listener list that addListener changes only while holding the list's lock.
 */
package app.news;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import org.json.JSONObject;

public final class PromoState {
    public boolean enabled;
    public boolean loaded;
    public Context context;
    public SharedPreferences prefs;
    public JSONObject config;
    public final ArrayList listeners = new ArrayList();

    public final void addListener(PromoCreativeLoader creativeLoader) {
        synchronized(this.listeners) {
            this.listeners.add(creativeLoader);
        }
    }
}
