package com.ixtenix.felis.billing.core.verification;

/**
 * What the verification server found: the receipt and, for subscriptions, the purchase's term.
 */
public final class VerificationData {
    public VerificationReceipt receipt;
    public VerificationPurchaseInfo purchaseInfo;
}
