/*
 * An immutable holder: every field is public and final and is set once by the constructor. The
 * constructor checks nothing, so any reference field may be null.
 */
package com.ixtenix.felis.billing.core.verification;

/**
 * The JSON body of a receipt verification request: the app, the purchase as the store reported
 * it, and the price the player saw.
 */
public final class VerificationBody {
    public final String appId;
    public final boolean sandbox;
    public final long timestamp;
    public final String orderId;
    public final String token;
    public final VerificationProductType productType;
    public final String transactionId;
    public final String price;
    public final String priceText;
    public final String currencyCode;
    public final String receipt;
    public final String signature;
    public final boolean acknowledged;

    /**
     * Nine of the thirteen parameters are Strings, so two swapped arguments, such as price and
     * priceText, still compile. Callers must keep exactly this order.
     */
    public VerificationBody(String appId, boolean sandbox, long timestamp, String orderId, String token, VerificationProductType productType, String transactionId, String price, String priceText, String currencyCode, String receipt, String signature, boolean acknowledged) {
        this.appId = appId;
        this.sandbox = sandbox;
        this.timestamp = timestamp;
        this.orderId = orderId;
        this.token = token;
        this.productType = productType;
        this.transactionId = transactionId;
        this.price = price;
        this.priceText = priceText;
        this.currencyCode = currencyCode;
        this.receipt = receipt;
        this.signature = signature;
        this.acknowledged = acknowledged;
    }
}
