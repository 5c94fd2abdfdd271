package com.ixtenix.felis.ixbenia.utils;

/**
 * One offer impression as the game wall reports it: grid position, signature, payload and offer
 * id.
 */
public final class GWImpression {
    public final int rowIdx;
    public final int colIdx;
    public final String signature;
    public final String payload;
    public final String id;

    public GWImpression(int rowIdx, int colIdx, String signature, String payload, String id) {
        this.rowIdx = rowIdx;
        this.colIdx = colIdx;
        this.signature = signature;
        this.payload = payload;
        this.id = id;
    }
}
