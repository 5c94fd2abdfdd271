/*
 * Extends promo data with a show policy and a list of placement policies, both set by
 * NewsDataParser and written to JSON as enum names.
 */
package talbevio;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.news.PromoData;

public final class NewsData extends PromoData {
    public ShowPolicy showPolicy;
    public ArrayList placementPolicies;
    
    @Override
    public final JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            // A null showPolicy throws NullPointerException here, and the JSONException handler
            // does not catch it.
            json.put("shwPlcy", this.showPolicy.toString());
            json.put("pP", this.placementPoliciesJson());
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return json;
    }
    
    /**
     * Returns the policies as a string array; for example, [PAUSE, END] becomes ["PAUSE","END"]. A
     * null list gives an empty array, and any exception ends the loop and returns the entries
     * added so far.
     */
    public final JSONArray placementPoliciesJson() {
        JSONArray jsonArray = new JSONArray();
        if (this.placementPolicies == null) {
            return jsonArray;
        }
        try {
            final Iterator iterator = this.placementPolicies.iterator();
            while (iterator.hasNext()) {
                jsonArray.put(((PlacementPolicy) iterator.next()).toString());
            }
        }
        catch (Exception ex) {}
        return jsonArray;
    }
    
    @Override
    public final String toString() {
        return String.format("[TalbeVioData: ShowPolicy=%s, PlacementPolicy=%s, %s]", this.showPolicy, this.placementPoliciesJson(), super.toString());
    }
}
