/*
 * Reads consent data from a ConsentManager and turns it into the values ad SDK adapters use: a
 * verification status, a jurisdiction zone, a subject's age and gender for one network, and a
 * regulation status with a reason code. getRegulationStatus combines the network's check result
 * and vendor info with the current zone and the fail-reason table in JurisdictionSwitchMap to pick
 * the reason text. No results are kept on this object between calls.
 */
package ads.config;

import compliance.Jurisdiction;
import app.ads.compliance.SubjectInfo;
import compliance.VerificationStatus;
import app.ads.config.ConsentConfigProvider;
import app.ads.config.ConsentManager;
import app.ads.result.ComplianceResult;
import app.compliance2.ComplianceCheckResult;
import app.compliance2.FailReason;
import app.compliance2.VendorInfo;
import com.ixtenix.compliance.api.data.SubjectData;
import com.ixtenix.compliance.api.data.SubjectDataQuery;
import java.util.Calendar;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

// Repository that provides consent data from compliance system to ad SDKs
public final class ComplianceRepository implements ConsentSource {

    public final ConsentManager compliance; // compliance consent manager for accessing consent data

    // The app's privacy settings as the RTB request reads them; no file shows where they come from, so tracking stays off
    public final AppConfig appConfig = new AppConfig();

    public static final class AppConfig {
        public final Privacy privacy = new Privacy();
    }

    public static final class Privacy {
        public final Tracking tracking = new Tracking();
    }

    public static final class Tracking {
        public boolean enabled;
    }

    // Initializes repository with compliance consent manager
    public ComplianceRepository(ConsentManager compliance) {
        Intrinsics.checkNotNullParameter(compliance, "compliance");

        this.compliance = compliance;
    }

    // Gets consent verification state (PASSED, FAILED, UNKNOWN) from compliance
    public VerificationStatus getConsentState() {
        Boolean verified = compliance.getConsentData().getVerificationResult();
        VerificationStatus status;
        if (verified == null) {
            status = VerificationStatus.UNKNOWN;  // No decision
        } else if (verified.equals(Boolean.TRUE)) {
            status = VerificationStatus.PASSED;
        } else {
            if (!verified.equals(Boolean.FALSE)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            status = VerificationStatus.FAILED;
        }
        return status;
    }

    // Gets jurisdiction zone from compliance, NONE if it cannot be resolved
    public Jurisdiction getJurisdictionZone() {
        Object result;
        try {
            Object marker = vd.k_2.d;
            // The zone name must match a Jurisdiction constant name exactly, case included.
            // valueOf throws on any other text or on null, and the catch below handles that throw
            // so it does not leave the method.
            String jurisdiction = compliance.getConsentData().getJurisdiction();
            result = Jurisdiction.valueOf(jurisdiction);
        } catch (Throwable t) {
            Object m = vd.k_2.d;
            result = D.h.p(t);
        }
        Throwable exception = vd.k_2.a(result);
        return exception != null ? Jurisdiction.NONE : (Jurisdiction) result;
    }

    // Gets subject data (age, gender) from compliance for specific ad network
    public SubjectInfo getSubjectData(String adNetwork) {
        Intrinsics.checkNotNullParameter(adNetwork, "adNetwork");

        // The query is scoped to the given network. With no subject data, gender stays null and
        // birth year becomes -1.
        SubjectData subjectData = compliance.getConsentData().getSubjectData(new SubjectDataQuery(adNetwork));
        Character gender;
        if (subjectData != null) {
            String charGender = subjectData.gender;
            if (charGender != null) {
                // An empty gender string throws NoSuchElementException rather than counting as
                // missing. A non-empty one keeps only its first character, so "female" becomes
                // 'f'.
                if (charGender.length() == 0) {
                    throw new NoSuchElementException("Char sequence is empty.");
                }
                gender = charGender.charAt(0);
            } else {
                gender = null;
            }
        } else {
            gender = null;
        }

        Integer intBirthYear;
        int birthYear = (subjectData != null && (intBirthYear = subjectData.birthYear) != null) ? intBirthYear : -1;
        // A null Character goes to the Object overload of valueOf, so the stored gender is the
        // text "null", not a null reference.
        String subjectGender = String.valueOf(gender);
        SubjectInfo subjectInfo = new SubjectInfo(0);
        subjectInfo.age = null;
        subjectInfo.birthYear = birthYear;
        subjectInfo.gender = subjectGender;

        // Age is filled only for a positive birth year, so the -1 default leaves it null. The age
        // is the current calendar year minus the birth year: a birth year 25 below the current
        // year gives "25", whether or not the birthday has passed.
        if (birthYear > 0) {
            int birthYear2 = Calendar.getInstance().get(Calendar.YEAR) - birthYear;
            subjectInfo.age = String.valueOf(birthYear2);
        }
        return subjectInfo;
    }

    // Gets regulation status with reason from compliance for specific ad network
    public ComplianceResult getRegulationStatus(String adNetwork) {
        Intrinsics.checkNotNullParameter(adNetwork, "adNetwork");

        // The URL config supplies the check value and fail reason, and the boolean config supplies
        // the vendor info map; both are looked up by the same network name.
        ConsentConfigProvider consentSettings = compliance.getConsentSettings();
        ComplianceCheckResult complianceCheckResult = consentSettings.getUrlConfig(adNetwork);
        VendorInfo vendorInfo = consentSettings.getBooleanConfig(adNetwork);

        ComplianceHolderCompanion holder = ComplianceHolder.instance;
        Jurisdiction zone = getJurisdictionZone();
        holder.getClass();
        Intrinsics.checkNotNullParameter(zone, "jurisdictionZone");
        String reason;
        // A NONE zone overrides any fail reason, so the reason is "no-regulation-configuration"
        // even when the check failed.
        if (zone == Jurisdiction.NONE) {
            reason = "no-regulation-configuration";
        } else {
            FailReason failReason = complianceCheckResult.failReason;
            // FailReason ordinals pass through JurisdictionSwitchMap to case numbers. For example,
            // ordinal 4 maps to 3, where zone ordinal 1 gives "no-ccpa-consent". A null fail
            // reason gives a null reason, and an ordinal the table leaves at 0 reaches the default
            // branch and throws.
            switch (failReason == null ? -1 : JurisdictionSwitchMap.failReasonSwitchMap[failReason.ordinal()]) {
                case -1:
                    reason = null;
                    break;
                case 1:
                    reason = "app-protected-mode";
                    break;
                case 2:
                    reason = "remote-protected-mode";
                    break;
                case 3: {
                    // Zone ordinal 1 gives the CCPA text and ordinals 2 and 5 the opt-out-settings
                    // text, so reordering Jurisdiction changes these results too.
                    int ordinal = zone.ordinal();
                    if (ordinal == 1) {
                        reason = "no-ccpa-consent";
                    } else if (ordinal == 2 || ordinal == 5) {
                        reason = "iba-opt-out-settings";
                    } else {
                        reason = "other";
                    }
                    break;
                }
                case 4:
                    reason = "iba-opt-out-phone";
                    break;
                case 5:
                    reason = "age-gate-failed";
                    break;
                case 6: {
                    // Ordinal 3 gives the GDPR text and ordinal 4 the LGPD text. Reordering
                    // Jurisdiction changes these results.
                    int ordinal = zone.ordinal();
                    if (ordinal == 3) {
                        reason = "no-gdpr-consent";
                    } else if (ordinal == 4) {
                        reason = "no-lgpd-consent";
                    } else {
                        reason = "other";
                    }
                    break;
                }
                case 7:
                    reason = "vendor-age-gate-failed";
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        // The status comes from the check result whatever the reason is, and the info map is the
        // vendor info's own map reference.
        ComplianceResult regulationStatus = new ComplianceResult();
        regulationStatus.status = complianceCheckResult.value;
        regulationStatus.reason = reason;
        regulationStatus.infoMap = vendorInfo.infoMap;
        return regulationStatus;
    }
}
