package app.news;

import android.graphics.Bitmap;
import android.graphics.Rect;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Set;

/**
 * A base the shrinker merged from unrelated ones; each subclass and caller uses its own part:
 * drawing on a surface (surface, canvas and the lock and draw calls), an ad display strategy (made
 * with its storage controller; createSpec, getName), a promo card parser (createConfig,
 * parseConfig, validateConfig, with the listeners told of bad cards, the entries and the button
 * style), and an event target (dispatch, update). A part a subclass does not take over fails when
 * called.
 */
public abstract class CanvasSurfaceBase {
    public Object surface;
    public Object canvas;
    public final Object storageController;
    public Object placement;
    public final ArrayList listeners = new ArrayList();
    public ArrayList entries;
    public ButtonType buttonType = ButtonType.LIGHT_PURPLE;

    public CanvasSurfaceBase() {
        this.storageController = null;
    }

    public CanvasSurfaceBase(Object storageController) {
        this.storageController = storageController;
    }

    public void lockCanvas() {
        throw new UnsupportedOperationException("Not a drawing surface");
    }

    public void lockCanvas(Rect rect) {
        throw new UnsupportedOperationException("Not a drawing surface");
    }

    public void drawBitmap(Bitmap bitmap, Rect rect) {
        throw new UnsupportedOperationException("Not a drawing surface");
    }

    public Object createSpec() {
        throw new UnsupportedOperationException("Not a display strategy");
    }

    public Object getName() {
        throw new UnsupportedOperationException("Not a display strategy");
    }

    public void dispatch(Object event, Object state) {
        throw new UnsupportedOperationException("Not an event target");
    }

    public void update(Enum kind, Set set, Object configs) {
        throw new UnsupportedOperationException("Not an event target");
    }

    /**
     * An empty card for parseConfig to fill.
     */
    public ButtonConfig createConfig() {
        return new ButtonConfig();
    }

    /**
     * Fills the card from its JSON: the position given, the JSON itself as content, and the id,
     * URLs and button of the same names; the button style is this parser's unless "type" names
     * another. Missing strings stay empty.
     */
    public void parseConfig(ButtonConfig config, JSONObject json, int position) {
        config.position = position;
        config.content = json;
        config.id = json.optString("id");
        config.clickUrl = json.optString("clickUrl");
        config.impressionUrl = json.optString("impressionUrl");
        config.linkUrl = json.optString("linkUrl");
        config.text = json.optString("text");
        config.type = buttonType;
        String type = json.optString("type");
        for (ButtonType candidate : ButtonType.values()) {
            if (candidate.name().equalsIgnoreCase(type)) {
                config.type = candidate;
            }
        }
    }

    /**
     * The base card has no required field; parsers that need one check it here.
     */
    public void validateConfig(ButtonConfig config) {
    }
}
