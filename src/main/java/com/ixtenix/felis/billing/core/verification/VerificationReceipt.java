package com.ixtenix.felis.billing.core.verification;

/**
 * The price on the verified receipt.
 */
public final class VerificationReceipt {
    public Double price;
    public String currencyCode;
}
