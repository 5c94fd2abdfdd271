package persistence;

import com.a11.compliance.core.data.internal.persistence.model.ComplianceCheck;
import com.a11.compliance.core.data.internal.persistence.model.PreferenceCollectorPayload;
import com.a11.compliance.core.data.internal.persistence.model.SubjectPreferenceCollector;
import com.a11.compliance.core.data.internal.persistence.model.tcf.GlobalVendorList;
import com.a11.compliance.core.data.internal.persistence.model.tcf.NonIabVendor;
import com.ixtenix.compliance.api.data.Regulations;

import java.util.List;

/**
 * Keeps the current compliance data in memory; save replaces it as a whole, so readers see
 * either the old or the new data, never a mix.
 */
public final class PersistenceDataControllerImpl implements PersistenceDataController {

    /** The stored compliance data: the regulations that apply, null while none were stored. */
    public static final class ComplianceData {
        public final Regulations regulations;

        /** The compliance module's config; no file shows its type or where it is stored. */
        public final Object complianceModuleConfig = null;

        public ComplianceData(Regulations regulations) {
            this.regulations = regulations;
        }
    }

    /** One snapshot of the stored data. A list that was never stored is null. */
    public static final class Data {
        public final List<ComplianceCheck> complianceChecks;
        public final List<NonIabVendor> nonIabVendors;
        public final ComplianceData complianceData;

        public Data(List<ComplianceCheck> complianceChecks, List<NonIabVendor> nonIabVendors) {
            this(complianceChecks, nonIabVendors, new ComplianceData(null));
        }

        public Data(List<ComplianceCheck> complianceChecks, List<NonIabVendor> nonIabVendors, ComplianceData complianceData) {
            this.complianceChecks = complianceChecks;
            this.nonIabVendors = nonIabVendors;
            this.complianceData = complianceData;
        }
    }

    private volatile Data data = new Data(null, null);

    public Data getData() {
        return data;
    }

    public void save(Data data) {
        this.data = data;
    }

    /** Where the data is kept: in memory, so loading gives the current snapshot. */
    public final Storage storage = new Storage();

    public final class Storage {
        public Data load() {
            return data;
        }
    }

    private volatile State state = new State(new Config(null), new ConsentState(null), new TcfState(null, 0));

    private volatile GlobalVendorList globalVendorList;

    @Override
    public State loadState() {
        return state;
    }

    @Override
    public void saveGlobalVendorList(GlobalVendorList globalVendorList) {
        this.globalVendorList = globalVendorList;
    }

    @Override
    public ComplianceData getComplianceData() {
        return data.complianceData;
    }

    /** No file shows a consent update being marked, so none is. */
    @Override
    public boolean postConsentUpdate() {
        return false;
    }

    /** The stored collectors, none while no config was stored. */
    @Override
    public PreferenceCollectorPayload getPreferenceCollectorPayload() {
        List<SubjectPreferenceCollector> collectors = state.config.collectors;
        return new PreferenceCollectorPayload(collectors != null ? collectors : java.util.Collections.emptyList());
    }
}
