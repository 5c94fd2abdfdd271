package com.ixtenix.felis.ixbenia.data;

/**
 * A cross-promotion offer on the game wall, with the URLs for its action, its click and its
 * impression, and the id, signature and payload its impression report carries.
 */
public class GWOfferData extends GWBaseData {
    private final String id;
    private final String actionUrl;
    private final String clickUrl;
    private final String impUrl;
    private final String signature;
    private final String payload;

    public GWOfferData(String appId, String unitTypeStr, int rowIdx, int colIdx, String id, String actionUrl,
                       String clickUrl, String impUrl, String signature, String payload) {
        super(appId, unitTypeStr, rowIdx, colIdx, ItemType.CP);
        this.id = id;
        this.actionUrl = actionUrl;
        this.clickUrl = clickUrl;
        this.impUrl = impUrl;
        this.signature = signature;
        this.payload = payload;
    }

    public String getId() {
        return id;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getImpUrl() {
        return impUrl;
    }

    public String getSignature() {
        return signature;
    }

    public String getPayload() {
        return payload;
    }
}
