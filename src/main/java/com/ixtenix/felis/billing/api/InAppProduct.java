package com.ixtenix.felis.billing.api;

import org.jetbrains.annotations.NotNull;

/**
 * A product of the store: its id and the kind of purchase it is. The ordinal of InAppProductType is
 * what the confirmation work stores, so the order of its constants must stay fixed.
 */
public interface InAppProduct {
    @NotNull
    String getId();

    @NotNull
    InAppProductType getType();

    enum InAppProductType {
        Consumable,
        NonConsumable,
        Subscription
    }
}
