package com.a11.compliance.core.data.internal.persistence.model;

import java.util.List;

/**
 * The stored result of one check: id is a ComplianceChecks name, vendors the third-party vendors
 * the check lets through (null when it names none).
 */
public final class ComplianceCheck {
    public final String id;
    public final List<ThirdPartyVendor> vendors;

    public ComplianceCheck(String id, List<ThirdPartyVendor> vendors) {
        this.id = id;
        this.vendors = vendors;
    }
}
