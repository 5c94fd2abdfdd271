package persistence;

import com.a11.compliance.core.data.internal.persistence.model.PreferenceCollectorPayload;
import com.a11.compliance.core.data.internal.persistence.model.SubjectPreferenceCollector;
import com.a11.compliance.core.data.internal.persistence.model.tcf.GlobalVendorList;

import java.util.List;

/**
 * Holds the compliance data the module keeps between runs (regulation checks, vendors).
 */
public interface PersistenceDataController {

    /** The stored compliance state. */
    State loadState();

    void saveGlobalVendorList(GlobalVendorList globalVendorList);

    /** The stored compliance data. */
    PersistenceDataControllerImpl.ComplianceData getComplianceData();

    /** Whether the state update follows a consent the subject gave. */
    boolean postConsentUpdate();

    /** What the preference collectors' web page is handed: the stored collectors. */
    PreferenceCollectorPayload getPreferenceCollectorPayload();

    /** One snapshot of the stored state: the compliance config, the consent state and the TCF state. */
    final class State {
        public final Config config;
        public final ConsentState consentState;
        public final TcfState tcfState;

        public State(Config config, ConsentState consentState, TcfState tcfState) {
            this.config = config;
            this.consentState = consentState;
            this.tcfState = tcfState;
        }
    }

    /** The stored compliance config; collectors is null when none was stored. */
    final class Config {
        public final List<SubjectPreferenceCollector> collectors;

        public Config(List<SubjectPreferenceCollector> collectors) {
            this.collectors = collectors;
        }
    }

    /** The stored consent state; collectors is null when none was stored. */
    final class ConsentState {
        public final List<SubjectPreferenceCollector> collectors;

        public ConsentState(List<SubjectPreferenceCollector> collectors) {
            this.collectors = collectors;
        }
    }

    /** The versions of the stored TCF data; gvlVersion is null while no vendor list is stored. */
    final class TcfState {
        public final Integer gvlVersion;
        public final int tcfPolicyVersion;

        public TcfState(Integer gvlVersion, int tcfPolicyVersion) {
            this.gvlVersion = gvlVersion;
            this.tcfPolicyVersion = tcfPolicyVersion;
        }
    }
}
