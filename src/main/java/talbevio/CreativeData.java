/*
 * Adds the button image, impression and click URLs to a ButtonConfig and writes them into its JSON
 * form.
 */
package talbevio;

import org.json.JSONException;
import org.json.JSONObject;

import app.news.ButtonConfig;

public final class CreativeData extends ButtonConfig {
    public String buttonImageUrl;
    public String buttonImpressionUrl;
    public String buttonClickUrl;
    
    @Override
    public final JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            json.put("btnImgUrl", this.buttonImageUrl);
            // Unlike btnImgUrl, these two keys are left out when their value is null.
            if (this.buttonImpressionUrl != null) {
                json.put("gBIU", this.buttonImpressionUrl);
            }
            if (this.buttonClickUrl != null) {
                json.put("gBCU", this.buttonClickUrl);
            }
        } catch (JSONException ex) {
            // On a JSONException the trace is printed and the object is returned with whatever
            // keys were already added.
            ex.printStackTrace();
        }
        return json;
    }
    
    @Override
    public final String toString() {
        return "[TalbeVioCreativeData: ButtonImageUrl=" + this.buttonImageUrl + ", ButtonImpressionUrl=" + this.buttonImpressionUrl + ", ButtonClickUrl=" + this.buttonClickUrl + ", " + super.toString() + "]";
    }
}
