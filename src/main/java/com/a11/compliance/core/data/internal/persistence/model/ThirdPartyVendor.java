package com.a11.compliance.core.data.internal.persistence.model;

/** A third-party vendor (SDK) named by a check. */
public final class ThirdPartyVendor {
    public final String id;

    public ThirdPartyVendor(String id) {
        this.id = id;
    }
}
