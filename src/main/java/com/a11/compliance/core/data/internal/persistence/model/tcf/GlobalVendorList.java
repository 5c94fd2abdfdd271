package com.a11.compliance.core.data.internal.persistence.model.tcf;

/**
 * The IAB TCF global vendor list, parsed from the bundled asset or the remote list and saved as a
 * whole by the persistence controller, which keeps its two versions as the TCF state. Of its
 * members only those versions are read, so it holds no others.
 */
public final class GlobalVendorList {
    /** The list's "vendorListVersion"; null when the JSON has none. */
    public Integer vendorListVersion;

    /** The list's "tcfPolicyVersion"; 0 when the JSON has none. */
    public int tcfPolicyVersion;
}
