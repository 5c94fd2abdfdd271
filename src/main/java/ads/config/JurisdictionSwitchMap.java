/*
 * Builds, once when the class loads, the table that ComplianceRepository.getRegulationStatus uses
 * to turn a FailReason ordinal into one of its case numbers 1 to 7. Each entry is written at a
 * fixed index, so the table depends on the current order of FailReason constants. An index left
 * unwritten stays 0, which the repository's switch treats as unmatched and throws on.
 */
package ads.config;

import compliance.Jurisdiction;
import app.compliance2.FailReason;

// Switch mapping from FailReason ordinals to the cases used by ComplianceRepository
public abstract class JurisdictionSwitchMap {
    public static final int[] failReasonSwitchMap;

    static {
        int[] zoneMap = new int[Jurisdiction.values().length];
        try {
            zoneMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Jurisdiction zone = Jurisdiction.GDPR;
            zoneMap[5] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Jurisdiction zone = Jurisdiction.GDPR;
            zoneMap[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Jurisdiction zone = Jurisdiction.GDPR;
            zoneMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            Jurisdiction zone = Jurisdiction.GDPR;
            zoneMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        // The array is sized to the FailReason count. Ordinal 0 maps to case 1 (app protected
        // mode) and ordinal 3 to case 7 (vendor age gate).
        int[] reasonMap = new int[FailReason.values().length];
        try {
            reasonMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FailReason reason = FailReason.APP_PROTECTED_MODE_ACTIVE;
            reasonMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FailReason reason = FailReason.APP_PROTECTED_MODE_ACTIVE;
            reasonMap[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            FailReason reason = FailReason.APP_PROTECTED_MODE_ACTIVE;
            reasonMap[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            FailReason reason = FailReason.APP_PROTECTED_MODE_ACTIVE;
            reasonMap[1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            FailReason reason = FailReason.APP_PROTECTED_MODE_ACTIVE;
            reasonMap[6] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            FailReason reason = FailReason.APP_PROTECTED_MODE_ACTIVE;
            reasonMap[3] = 7;
        } catch (NoSuchFieldError e) {}
        failReasonSwitchMap = reasonMap;
    }
}
