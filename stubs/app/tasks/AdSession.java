package app.tasks;

import com.google.ads.interactivemedia.v3.api.Ad;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for a JW Player internal: the IMA ad session of a web player, with the player page
 * (bridge), the ad state and the ad on show.
 */
public class AdSession {
    public p5.WebPlayerHost bridge;
    public adstate.AdState state;
    public Ad currentAd;

    /**
     * The ad's event data as a script object literal (JSON), to be joined into a page script.
     * The callers pass null for extra.
     */
    public String buildEventData(Ad ad, Object extra) {
        JSONObject data = new JSONObject();
        if (ad != null) {
            try {
                data.put("adId", ad.getAdId());
                data.put("creativeId", ad.getCreativeId());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return data.toString();
    }
}
