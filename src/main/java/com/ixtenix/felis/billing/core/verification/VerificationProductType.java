package com.ixtenix.felis.billing.core.verification;

/**
 * How the verification server tells one-time purchases from subscriptions.
 */
public enum VerificationProductType {
    ONE_TIME_PURCHASE,
    SUBSCRIPTION
}
