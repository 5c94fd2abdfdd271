package com.a11.compliance.core.data.internal.persistence.model.tcf;

/**
 * The IAB TCF global vendor list, parsed from the bundled asset or the remote list and saved as a
 * whole by the persistence controller. No caller reads a member of it, so it holds none.
 */
public final class GlobalVendorList {
}
