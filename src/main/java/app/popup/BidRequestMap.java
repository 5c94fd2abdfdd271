/*
 * String-keyed map whose kind tags how it was built: 1 from an AdNotification's non-empty ids, 3
 * as a device record with a nested geo map of kind 2, 6 as a user record, or any kind given
 * directly. For kind 0, put and get cast values to JsonNode; other kinds behave as a plain
 * HashMap.
 */
package app.popup;

import java.util.HashMap;

import app.notify.AdNotification;

import org.codehaus.jackson.JsonNode;

public final class BidRequestMap extends HashMap<String, Object> {
    public final int kind;

    public BidRequestMap(int kind) {
        super();
        this.kind = kind;
    }

    public BidRequestMap(AdNotification attr) {
        super();
        // kind is set before any put, since the overridden put reads it.
        this.kind = 1;

        String str = attr.creativeId;
        // A null or empty id leaves its key absent instead of mapping it.
        if (str != null && !str.isEmpty()) {
            put("creativeId", attr.creativeId);
        }
        String campaignID = attr.campaignId;
        if (campaignID != null && !campaignID.isEmpty()) {
            put("campaignId", attr.campaignId);
        }
        String revenuePartner = attr.revenuePartner;
        if (revenuePartner != null && !revenuePartner.isEmpty()) {
            put("revenuePartner", attr.revenuePartner);
        }
    }

    public BidRequestMap(String ifa, String hwv, int h, int w, int ppi, int js, int connectionType, String language, int dnt, int lmt, String ua, int deviceType, String geoCountry, String osv, String model, String make, float pxratio) {
        super();
        this.kind = 3;

        put("os", "Android");
        put("ifa", ifa);
        put("hwv", hwv);
        put("h", h);
        put("w", w);
        put("ppi", ppi);
        put("js", js);
        put("connectiontype", connectionType);
        put("language", language);
        put("dnt", dnt);
        put("lmt", lmt);
        put("ua", ua);
        put("devicetype", deviceType);
        // geo is its own BidRequestMap of kind 2 holding only country.
        BidRequestMap geo = new BidRequestMap(2);
        geo.put("country", geoCountry);
        put("geo", geo);
        put("osv", osv);
        put("model", model);
        put("make", make);
        put("pxratio", pxratio);
    }

    public BidRequestMap(Integer yob, String gender, HashMap ext) {
        super();
        this.kind = 6;

        // Here null values are stored too, so yob, gender and ext are always present as keys.
        put("yob", yob);
        put("gender", gender);
        put("ext", ext);
    }

    @Override
    public Object put(String key, Object value) {
        switch (kind) {
            case 0:
                // A value that is not a JsonNode, null aside, throws ClassCastException here
                // before the map changes.
                JsonNode result = (JsonNode) super.put((String) key, (JsonNode) value);
                return result;
        }
        Object existing = super.put(key, value);
        return existing;
    }

    @Override
    public Object get(Object key) {
        switch (kind) {
            case 0:
                JsonNode result = (JsonNode) super.get(key);
                return result;
        }
        Object obj = super.get(key);
        return obj;
    }
}
