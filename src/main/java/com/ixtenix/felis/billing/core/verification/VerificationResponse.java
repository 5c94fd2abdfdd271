package com.ixtenix.felis.billing.core.verification;

/**
 * The verification server's answer; data is missing when it could not verify the purchase.
 */
public final class VerificationResponse {
    public VerificationData data;
}
