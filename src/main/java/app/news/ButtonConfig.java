package app.news;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One card of a promo: its 1-based position, the card JSON it was read from (content), its id, the
 * URLs for click, impression and link, and the action button's text and style.
 */
public class ButtonConfig {
    public int position;
    public Object content;
    public String id;
    public String clickUrl;
    public String impressionUrl;
    public String linkUrl;
    public String text;
    public ButtonType type = ButtonType.LIGHT_PURPLE;
    /**
     * Only the action button takes touches; otherwise the image and overlay do too.
     */
    public boolean singleButton;
    /**
     * The package of the promoted app; PromoCreativeLoader counts the card as matched once that
     * app is installed.
     */
    public String packageName;

    public Object getId() {
        return id;
    }

    /**
     * A card read from no JSON has nothing to show.
     */
    public boolean isEmpty() {
        return content == null;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("position", position);
            json.put("id", id);
            json.put("clickUrl", clickUrl);
            json.put("impressionUrl", impressionUrl);
            json.put("linkUrl", linkUrl);
            json.put("text", text);
            json.put("type", type == null ? null : type.name());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        return "[ButtonConfig: Position=" + position + ", Id=" + id + ", ClickUrl=" + clickUrl + ", ImpressionUrl="
                + impressionUrl + ", LinkUrl=" + linkUrl + ", Text=" + text + ", Type=" + type + "]";
    }
}
