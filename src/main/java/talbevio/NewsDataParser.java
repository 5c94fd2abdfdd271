/*
 * Parses a promo's JSON into NewsData, reading its placement policies from "pP" and its show
 * policy from "sP". createPromo supplies the NewsData that applyOptions fills after the base
 * parser has applied its own options. A missing "pP" yields only DEFAULT, and a missing or unknown
 * "sP" keeps defaultShowPolicy.
 */
package talbevio;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.news.PromoData;
import app.news.PromoParser;

public final class NewsDataParser extends PromoParser {
    /**
     * Used whenever "sP" is neither "roll-right" nor "none"; if this field is null, the parsed
     * NewsData gets a null show policy.
     */
    public ShowPolicy defaultShowPolicy;
    
    @Override
    public final PromoData createPromo() {
        return new NewsData();
    }
    
    @Override
    public final void applyOptions(PromoData promoData, JSONObject jsonObject, ArrayList list) {
        super.applyOptions(promoData, jsonObject, list);
        final NewsData newsData = (NewsData) promoData;
        final String optString = jsonObject.optString("sP");
        // "pP" may be an array, a single object or a single string
        JSONArray optJSONArray;
        // Every shape is turned into a JSONArray so that one loop handles all three; an absent
        // "pP" leaves it null.
        if ((optJSONArray = jsonObject.optJSONArray("pP")) == null) {
            final JSONObject optJSONObject = jsonObject.optJSONObject("pP");
            if (optJSONObject != null) {
                optJSONArray = new JSONArray();
                optJSONArray.put(optJSONObject);
            }
            else {
                final String optString2 = jsonObject.optString("pP", null);
                if (optString2 != null) {
                    optJSONArray = new JSONArray();
                    optJSONArray.put(optString2);
                }
                else {
                    optJSONArray = null;
                }
            }
        }
        // Starts empty, and stays empty when "pP" is present but holds no known names.
        final ArrayList placementPolicies = new ArrayList(1);
        final PlacementPolicy defaultPolicy = PlacementPolicy.DEFAULT;
        if (optJSONArray != null) {
            try {
                for (int i = 0; i < optJSONArray.length(); ++i) {
                    // optString turns each element into a string, so an object element never
                    // matches a name and is skipped. For example, ["pause","x","end"] gives
                    // [PAUSE, END].
                    final String string = optJSONArray.optString(i);
                    int n = -1;
                    // Matches exactly "default", "pause" or "end", case-sensitively: the hash code
                    // narrows the choice and equals confirms it.
                    switch (string.hashCode()) {
                        case 1544803905: {
                            if (string.equals("default")) {
                                n = 0;
                                break;
                            }
                            break;
                        }
                        case 106440182: {
                            if (string.equals("pause")) {
                                n = 1;
                                break;
                            }
                            break;
                        }
                        case 100571: {
                            if (string.equals("end")) {
                                n = 2;
                                break;
                            }
                            break;
                        }
                    }
                    // Any unmatched string leaves n at -1, fails all three tests and adds nothing.
                    Label_0227: {
                        if (n != 0) {
                            if (n != 1) {
                                if (n == 2) {
                                    placementPolicies.add(PlacementPolicy.END);
                                    continue;
                                }
                                break Label_0227;
                            }
                            else {
                                placementPolicies.add(PlacementPolicy.PAUSE);
                            }
                        }
                        else {
                            placementPolicies.add(defaultPolicy);
                        }
                        continue;
                    }
                    continue;
                }
            }
            catch (Exception ex) {}
        }
        else {
            // Only a wholly absent "pP" gets DEFAULT here.
            placementPolicies.add(defaultPolicy);
        }
        ShowPolicy showPolicy = this.defaultShowPolicy;
        if (optString != null) {
            // The comparison is exact, so a value such as "Roll-Right" is ignored and the default
            // is kept.
            if (!optString.equals("roll-right")) {
                if (optString.equals("none")) {
                    showPolicy = ShowPolicy.NONE;
                }
            }
            else {
                showPolicy = ShowPolicy.ROLL_RIGHT;
            }
        }
        newsData.showPolicy = showPolicy;
        newsData.placementPolicies = placementPolicies;
    }
}
