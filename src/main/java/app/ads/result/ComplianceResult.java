package app.ads.result;

import java.util.Map;

/**
 * Whether the regulation lets an ad network serve interest-based ads, with the reason when it
 * does not and the vendor's extra values.
 */
public final class ComplianceResult {
    public boolean status;
    public String reason;
    public Map infoMap;
}
