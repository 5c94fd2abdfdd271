package com.ixtenix.felis.billing.core.verification;

/**
 * A verified subscription's term: when it ends, in milliseconds since the epoch.
 */
public final class VerificationPurchaseInfo {
    public Long expirationTime;
}
