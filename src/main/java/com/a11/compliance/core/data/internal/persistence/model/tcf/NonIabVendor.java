package com.a11.compliance.core.data.internal.persistence.model.tcf;

/** A vendor outside the IAB list, with the consent the user gave it. */
public final class NonIabVendor {
    public final String id;
    public final boolean consent;

    public NonIabVendor(String id, boolean consent) {
        this.id = id;
        this.consent = consent;
    }
}
