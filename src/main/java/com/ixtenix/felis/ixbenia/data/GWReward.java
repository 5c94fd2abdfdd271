/*
 * Carries one game wall reward in seven final fields set once by the constructor, and toJson
 * copies them under the same names into a new JSONObject.
 */
package com.ixtenix.felis.ixbenia.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A reward the game wall hands out, as the reward callback receives it.
 */
public final class GWReward {
    public final int amount;
    public final int totalAmount;
    public final String id;
    public final String title;
    public final String source;
    public final String imageUrl;
    public final String currency;

    public GWReward(int amount, int totalAmount, String id, String title, String source, String imageUrl, String currency) {
        this.amount = amount;
        this.totalAmount = totalAmount;
        this.id = id;
        this.title = title;
        this.source = source;
        this.imageUrl = imageUrl;
        this.currency = currency;
    }

    /**
     * Builds a fresh object on each call: the two ints are always stored, while a null string
     * field is left out, because org.json's put with a null value removes the key instead of
     * storing it.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("amount", amount);
            json.put("totalAmount", totalAmount);
            json.put("id", id);
            json.put("title", title);
            json.put("source", source);
            json.put("imageUrl", imageUrl);
            json.put("currency", currency);
        } catch (JSONException e) {
            // put only fails for non-finite numbers, which these are not
        }
        return json;
    }
}
