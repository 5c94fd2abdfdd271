package com.ixtenix.felis.ixbenia.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One item of the game wall: the app it stands for, the unit it sits in and its grid position
 * (-1 when unset).
 */
public class GWBaseData {

    /**
     * Kinds of wall items: cross-promotion offers, mini games and native ads.
     */
    public enum ItemType {
        CP,
        MINI_GAME,
        NATIVE_AD;

        /** The lowercase name the analytics events carry, e.g. "cp". */
        public String getName() {
            return name().toLowerCase(java.util.Locale.ROOT);
        }
    }

    private final String appId;
    private final String unitTypeStr;
    private final int rowIdx;
    private final int colIdx;
    private final ItemType type;

    public GWBaseData(String appId, String unitTypeStr, int rowIdx, int colIdx, ItemType type) {
        this.appId = appId;
        this.unitTypeStr = unitTypeStr;
        this.rowIdx = rowIdx;
        this.colIdx = colIdx;
        this.type = type;
    }

    public String getAppId() {
        return appId;
    }

    public String getUnitTypeStr() {
        return unitTypeStr;
    }

    public int getRowIdx() {
        return rowIdx;
    }

    public int getColIdx() {
        return colIdx;
    }

    public ItemType getType() {
        return type;
    }

    /**
     * The item's place and kind as JSON text, for analytics.
     */
    public String prepareItemConf() {
        JSONObject conf = new JSONObject();
        try {
            conf.put("unitType", unitTypeStr);
            conf.put("type", type.getName());
            conf.put("rowIdx", rowIdx);
            conf.put("colIdx", colIdx);
        } catch (JSONException e) {
            // put only fails for non-finite numbers, which these are not
        }
        return conf.toString();
    }
}
