package com.a11.compliance.core.data.internal.persistence.model;

/**
 * The checks the compliance module stores results for; a stored ComplianceCheck names its check
 * by the constant's name.
 */
public enum ComplianceChecks {
    AGE_LIMIT_PASSED,
    VENDOR_INITIALISATION
}
