package model;

/** The remote config's part about the app in its store. */
public final class StoreInfo {
    public String appStoreId;
    public String reportingId;
}
