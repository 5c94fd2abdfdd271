package com.ixtenix.felis.core.config.domain;

/** What may fill a layout unit: a native ad or one of the app's own offers. */
public enum PriorityPlan {
    NATIVE_AD,
    OFFER
}
