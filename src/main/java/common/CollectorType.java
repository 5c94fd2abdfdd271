package common;

/**
 * What a compliance updater keeps current.
 */
public enum CollectorType {
    GDPR_TCF20_GLOBAL_VENDOR_LIST,
    PREFERENCE_COLLECTOR_WEBAPP_BUNDLE
}
