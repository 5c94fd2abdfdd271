/*
 * Mutable holder whose public fields are set one by one, then copied by ContentData's constructor.
 */
package app.parcel.model;

import java.util.HashMap;

import org.json.JSONObject;

public final class ContentBuilder {
    public int count;
    public String description;
    public boolean enabled;
    public JSONObject extras;
    public String label;
    public HashMap params;
}
