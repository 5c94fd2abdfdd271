package app.compliance2

/**
 * Why a compliance check refused. ComplianceRepository turns the ordinal into its reason text
 * (through JurisdictionSwitchMap), so the order of the entries is fixed.
 */
enum class FailReason {
    /** "app-protected-mode" */
    APP_PROTECTED_MODE_ACTIVE,
    /** "age-gate-failed" */
    AGE_GATE_FAILED,
    /** "remote-protected-mode" */
    REMOTE_PROTECTED_MODE_ACTIVE,
    /** "vendor-age-gate-failed" */
    VENDOR_AGE_GATE_FAILED,
    /** "no-ccpa-consent" or "iba-opt-out-settings", by jurisdiction */
    OPT_OUT_SETTINGS,
    /** "iba-opt-out-phone" */
    SYSTEM_OPT_OUT,
    /** "no-gdpr-consent" or "no-lgpd-consent", by jurisdiction */
    NO_CONSENT
}
