package app.news;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.UUID;

/**
 * A parsed promo: its cards (items) and the options that PromoParser.applyOptions copies from the
 * promo JSON. Each promo gets its own id; shown and pending follow its display.
 */
public class PromoData {
    public final UUID id = UUID.randomUUID();
    public Object placement;
    public ArrayList items;
    public int maxCount;
    public RewardedAdapter displayMode;
    public boolean skipDelay;
    public boolean closeOnDone;
    public boolean loadMore;
    public boolean hasItems;
    public boolean autoLoad;
    public boolean rememberState;
    public int delayMs;
    public boolean customSizeCheck;
    public boolean skipFinalCheck;
    public boolean trackFirstShown;
    public boolean shown;
    public boolean pending;

    public UUID getId() {
        return id;
    }

    /**
     * Where the promo is placed; its id when no placement was set.
     */
    public Object getPlacement() {
        return placement != null ? placement : id;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id.toString());
            json.put("mCP", maxCount);
            json.put("pS", displayMode == null ? null : displayMode.name().toLowerCase(java.util.Locale.ROOT).replace('_', '-'));
            json.put("aL", autoLoad);
            json.put("cBD", delayMs);
            JSONArray cards = new JSONArray();
            if (items != null) {
                for (Object item : items) {
                    cards.put(((ButtonConfig) item).toJson());
                }
            }
            json.put("cs", cards);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        return "[PromoData: Id=" + id + ", MaxCount=" + maxCount + ", DisplayMode=" + displayMode + ", Items=" + items + "]";
    }
}
