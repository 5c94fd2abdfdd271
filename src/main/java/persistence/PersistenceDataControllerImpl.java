package persistence;

import com.a11.compliance.core.data.internal.persistence.model.ComplianceCheck;
import com.a11.compliance.core.data.internal.persistence.model.tcf.GlobalVendorList;
import com.a11.compliance.core.data.internal.persistence.model.tcf.NonIabVendor;

import java.util.List;

/**
 * Keeps the current compliance data in memory; save replaces it as a whole, so readers see
 * either the old or the new data, never a mix.
 */
public final class PersistenceDataControllerImpl implements PersistenceDataController {

    /** One snapshot of the stored data. A list that was never stored is null. */
    public static final class Data {
        public final List<ComplianceCheck> complianceChecks;
        public final List<NonIabVendor> nonIabVendors;

        public Data(List<ComplianceCheck> complianceChecks, List<NonIabVendor> nonIabVendors) {
            this.complianceChecks = complianceChecks;
            this.nonIabVendors = nonIabVendors;
        }
    }

    private volatile Data data = new Data(null, null);

    public Data getData() {
        return data;
    }

    public void save(Data data) {
        this.data = data;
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
}
