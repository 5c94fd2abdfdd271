package bidding;

import java.util.List;
import java.util.Map;

/**
 * The "o7hb" extension of an RTB request: the installed packages, the GPS id, the app's package,
 * platform and SDK version, the GDPR and LGPD bidder flags, the request time and the bidder
 * mappings.
 */
public final class OrchestratorExtension {
    public final List<String> installedPackages;
    public final String gpsId;
    public final String appPackage;
    public final String platform;
    public final String sdkVersion;
    public final Map gdprBidders;
    public final Map lgpdBidders;
    public final Long requestTime;
    public final Map extraMapping;
    public final Map bidderMapping;

    public OrchestratorExtension(List<String> installedPackages, String gpsId, String appPackage, String platform, String sdkVersion, Map gdprBidders, Map lgpdBidders, Long requestTime, Map extraMapping, Map bidderMapping) {
        this.installedPackages = installedPackages;
        this.gpsId = gpsId;
        this.appPackage = appPackage;
        this.platform = platform;
        this.sdkVersion = sdkVersion;
        this.gdprBidders = gdprBidders;
        this.lgpdBidders = lgpdBidders;
        this.requestTime = requestTime;
        this.extraMapping = extraMapping;
        this.bidderMapping = bidderMapping;
    }
}
