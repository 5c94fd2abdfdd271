package model;

import java.util.List;
import java.util.Map;

/**
 * The remote config as the server sends it (read by Moshi field by field). Every part may be
 * missing, and is then null.
 */
public final class RequestTiming {
    /** The config's id on the server. */
    public long id;
    /** When the server made this config. */
    public String timestamp;
    /** A uid the server wants this install to use instead of its own. */
    public String uidOverride;
    public Boolean isPaidUser;
    public List<String> serverUrls;
    public StoreInfo storeInfo;
    public GeoInfo geoInfo;
    public CountryConfig country;
    public ConnectivityTest connectivityTest;
    /** Where vivo reports the orders paid in this app (the pay order's notify address). */
    public String notifyUrl;
    /**
     * The ads config (com.ixtenix.inventory.navidad.o7.config.InventoryConfig) as JSON values: the ad
     * units and their selectors' adapters. O7AdsNavidad keeps it as the stored ads config.
     */
    public Map<String, Object> ads;
    /**
     * The welcome screen's part as JSON values: its "games", each with its "appId", "actionUrl" and
     * "iconUrl" (gamedata.GameListResponse).
     */
    public Map<String, Object> welcomeScreen;
}
