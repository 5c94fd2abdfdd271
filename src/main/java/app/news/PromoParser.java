/*
 * Turns a promo JSON object into a PromoData. The "cs" entry is first made into an array, and the
 * helper surface fills one ButtonConfig per element. applyOptions then copies the option keys and
 * the card list onto the PromoData that the subclass's createPromo supplies. If applyOptions
 * throws or the item list ends up empty, notifyError logs analytics events for each snapshotted
 * listener and parsePromo returns null. The other constructors fill the same three Object-typed
 * fields differently: one builds the factory map that getPrimitive reads, another stores a parent
 * and JSON and then calls setup.
 */
package app.news;

import com.google.android.gms.internal.pal.G4_2;
import com.google.android.gms.internal.pal.V3_2;
import com.google.android.gms.internal.pal.b0_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.analytics.AnalyticsLogger;
import app.device.AnalyticsEvent;
import felis.di.ServiceLocator;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.Errors;

/**
 * Base for promo parsers: turns promo JSON into PromoData using card parsing from the helper
 * object. Subclasses supply the empty PromoData. The key-manager and widget roles that share this
 * class have no subclass here, so they declare no abstract members.
 */
public abstract class PromoParser {
    /**
     * Its runtime type depends on which constructor ran: an ArrayList (no-argument constructor),
     * the first factory's a value, or the JSON "type" string. notifyError needs it to be an
     * ArrayList.
     */
    public final Serializable listeners;
    /**
     * Acts as the fallback RewardedAdapter in applyOptions when "pS" names no known mode. The
     * factory constructor stores a Class here and the parent constructor stores the JSONObject.
     */
    public Object displayMode;
    /**
     * parsePromo reads it as a CanvasSurfaceBase and getPrimitive reads it as a Map. The
     * no-argument constructor leaves it null, so it must be set before parsePromo runs.
     */
    public Object helper;

    /**
     * Every call throws UnsupportedOperationException.
     */
    public G4_2 newKey() {
        throw new UnsupportedOperationException("Creating keys is not supported.");
    }

    /**
     * Copies the listeners under their lock and iterates the copy outside it, so a listener added
     * during logging does not disturb the loop. With no listeners nothing is logged. A missing
     * flag counts as off because Boolean.TRUE.equals(null) is false.
     */
    public void notifyError(Exception err) {
        ArrayList temp = new ArrayList();
        synchronized (listeners) {
            temp.addAll((ArrayList) listeners);
        }

        for (Object item : temp) {
            PromoTracker tracker = (PromoTracker) item;
            if (Boolean.TRUE.equals(((AnalyticsLogger) ServiceLocator.getSettingsStore()).getFlag("promo-error"))) {
                ((AnalyticsLogger) ServiceLocator.getSettingsStore()).logEvent(new AnalyticsEvent("parse-error", err.getMessage()));
                // The detailed event is sent only when "promo-error" is also on, and it is sent in
                // addition to the plain one, so each tracker then produces two events.
                if (Boolean.TRUE.equals(((AnalyticsLogger) ServiceLocator.getSettingsStore()).getFlag("promo-error-details"))) {
                    ((AnalyticsLogger) ServiceLocator.getSettingsStore()).logEvent(new AnalyticsEvent("parse-error", err.getMessage(), tracker.store.config.toString()));
                }
            }
        }

    }

    /**
     * "cs" may be an array, a single object or a string; a single value is wrapped in a
     * one-element array. If the key is absent, the array is empty, cards stays null and the parse
     * ends with "No promo data!". For example, {"cs": {...}} gives exactly one card, parsed with
     * index 1.
     */
    public PromoData parsePromo(JSONObject json) {
        JSONArray csArr;
        try {
            csArr = (JSONArray) json.getJSONArray("cs");
        } catch (Exception arrayError) {
            try {
                csArr = (new JSONArray()).put(json.getJSONObject("cs"));
            } catch (Exception objectError) {
                try {
                    // A string element is accepted here but then fails getJSONObject(i) in the
                    // loop below, which sends it down the per-card failure path.
                    csArr = (new JSONArray()).put(json.getString("cs"));
                } catch (Exception stringError) {
                    csArr = new JSONArray();
                }
            }
        }

        CanvasSurfaceBase surface = (CanvasSurfaceBase) this.helper;
        ButtonConfig cardConfig;
        ArrayList cards = null;
        if (csArr != null && csArr.length() != 0) {
            cards = new ArrayList(csArr.length());

            for(int i = 0; i < csArr.length(); ++i) {
                cardConfig = surface.createConfig();

                try {
                    // The index passed is 1-based, so the second element gets 2. validateConfig
                    // runs only after parsing succeeds, and a throw from either call lands in the
                    // catch.
                    surface.parseConfig(cardConfig, csArr.getJSONObject(i), i + 1);
                    surface.validateConfig(cardConfig);
                } catch (Exception err) {
                    ArrayList tempListeners = new ArrayList();
                    synchronized (surface.listeners) {
                        tempListeners.addAll((ArrayList) surface.listeners);
                    }

                    // If the surface has any listener, the bad card aborts the whole parse through
                    // Errors.invalidElement. With none it is skipped, so cards can hold fewer
                    // entries than csArr.
                    Iterator iterator = tempListeners.iterator();
                    if (iterator.hasNext()) {
                        throw Errors.invalidElement(iterator);
                    }
                    continue;
                }

                cards.add(cardConfig);
            }
        }

        // createPromo is called only after all cards are built. Any exception from applyOptions,
        // and an empty or null item list, both go to notifyError and give null.
        PromoData promo = this.createPromo();

        try {
            this.applyOptions(promo, json, cards);
            List items = promo.items;
            if (items == null || items.isEmpty()) {
                throw new IllegalArgumentException("No promo data!");
            } else {
                return promo;
            }
        } catch (Exception err) {
            this.notifyError(err);
            return null;
        }
    }

    public abstract PromoData createPromo();

    /**
     * Reads every option first and assigns them together at the end. Defaults: missing "sD" and
     * "cOCD" give true because they are negated, "cBD" gives 2000, "uCSC" gives true, and the
     * other booleans give false. hasItems becomes true as soon as one card has non-null content.
     */
    public void applyOptions(PromoData promo, JSONObject json, ArrayList cards) {
        int maxCount = json.optInt("mCP");
        // org.json's optString returns "" for a missing key, which matches no case below, so the
        // fallback mode from the field is kept.
        String displayModeName = json.optString("pS");
        boolean skipDelay = !json.optBoolean("sD");
        boolean closeOnDone = !json.optBoolean("cOCD");
        boolean loadMore = json.optBoolean("lM");
        boolean hasItems = false;
        if (cards != null && !cards.isEmpty()) {
            Iterator iterator = cards.iterator();

            while(iterator.hasNext()) {
                ButtonConfig card = (ButtonConfig) iterator.next();
                if (card.content != null) {
                    hasItems = true;
                    break;
                }
            }
        }

        boolean autoLoad = json.optBoolean("aL", false);
        boolean rememberState = json.optBoolean("rCs", false);
        int delayMs = json.optInt("cBD", 2000);
        boolean customSizeCheck = json.optBoolean("uCSC", true);
        boolean skipFinalCheck = json.optBoolean("sFSC", false);
        boolean trackFirstShown = json.optBoolean("tFST", false);
        // A missing "mCP" reads as 0, and any value of 0 or below becomes 2; for example -3 gives
        // 2.
        if (maxCount <= 0) {
            maxCount = 2;
        }

        RewardedAdapter mode = (RewardedAdapter) this.displayMode;
        if (displayModeName != null) {
            switch(displayModeName) {
                case "first":
                    mode = RewardedAdapter.FIRST;
                    break;
                case "none":
                    mode = RewardedAdapter.NONE;
                    break;
                case "all":
                    mode = RewardedAdapter.ALL;
                    break;
                case "all-on-open":
                    mode = RewardedAdapter.ALL_ON_OPEN;
                    break;
                case "first-then-open":
                    mode = RewardedAdapter.FIRST_THEN_OPEN;
                    break;
                case "first-then-all":
                    mode = RewardedAdapter.FIRST_THEN_ALL;
                    break;
            }
        }

        promo.maxCount = maxCount;
        promo.displayMode = mode;
        promo.skipDelay = skipDelay;
        promo.closeOnDone = closeOnDone;
        promo.items = cards;
        promo.loadMore = loadMore;
        promo.hasItems = hasItems;
        promo.autoLoad = autoLoad;
        promo.rememberState = rememberState;
        promo.delayMs = delayMs;
        promo.customSizeCheck = customSizeCheck;
        promo.skipFinalCheck = skipFinalCheck;
        promo.trackFirstShown = trackFirstShown;
    }

    /**
     * Each factory is keyed by its a value, and a second factory with the same key raises
     * IllegalArgumentException. After the loop the first factory is read, so at least one factory
     * must be passed.
     */
    public PromoParser(Class keyClass, V3_2... factories) {
        this.displayMode = keyClass;
        Map primitiveFactories = new HashMap();

        // Every factory is registered.
        for(int i = 0; i < factories.length; ++i) {
            V3_2 factory = factories[i];
            if (primitiveFactories.containsKey(factory.a)) {
                throw new IllegalArgumentException(com.bykv.vk.component.ttvideo.c.k(factory.a,
                        "KeyTypeManager constructed with duplicate factories for primitive "));
            }

            primitiveFactories.put(factory.a, factory);
        }

        this.listeners = factories[0].a;
        // The map is wrapped read-only, so getPrimitive lookups cannot change the registered set.
        this.helper = Collections.unmodifiableMap(primitiveFactories);
    }

    /**
     * Starts with FIRST_THEN_ALL as the fallback display mode and an empty listener list that
     * notifyError can snapshot.
     */
    public PromoParser() {
        this.displayMode = RewardedAdapter.FIRST_THEN_ALL;
        this.listeners = new ArrayList();
    }

    public int getVersion() {
        return 1;
    }

    /**
     * Keeps the JSON in displayMode, the parent in helper and the "type" string in listeners, then
     * calls setup. An override of setup runs before the subclass's own field initializers, as
     * usual in Java.
     */
    public PromoParser(com.bytedance.adsdk.ugeno.z.e_2 parent, JSONObject json) {
        this.displayMode = json;
        this.helper = parent;
        this.listeners = json.optString("type");
        this.setup();
    }

    public void setup() {
    }

    /**
     * Finds the factory registered under the requested class and delegates to its a(key). An
     * unregistered class raises IllegalArgumentException naming the class.
     */
    public Object getPrimitive(b0_2 key, Class primitiveClass) {
        V3_2 primitiveFactory = (V3_2)((Map)this.helper).get(primitiveClass);
        if (primitiveFactory == null) {
            throw new IllegalArgumentException("Requested primitive class " + primitiveClass.getCanonicalName() + " not supported.");
        } else {
            return primitiveFactory.a(key);
        }
    }
}
