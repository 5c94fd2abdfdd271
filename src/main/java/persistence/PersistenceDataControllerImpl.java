package persistence;

import com.a11.compliance.core.data.internal.persistence.model.ComplianceCheck;
import com.a11.compliance.core.data.internal.persistence.model.PreferenceCollectorPayload;
import com.a11.compliance.core.data.internal.persistence.model.SubjectPreferenceCollector;
import com.a11.compliance.core.data.internal.persistence.model.tcf.GlobalVendorList;
import com.a11.compliance.core.data.internal.persistence.model.tcf.NonIabVendor;
import com.ixtenix.compliance.api.data.Regulations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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

    /**
     * Keeps the compliance state the server sent (JSON: the "regulations" that apply and the
     * preference "collectors", each with its id, version and url); the TCF state stays.
     */
    public void saveState(String json) {
        try {
            JSONObject object = new JSONObject(json);
            JSONArray array = object.optJSONArray("collectors");
            List<SubjectPreferenceCollector> collectors = null;
            if (array != null) {
                collectors = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject collector = array.getJSONObject(i);
                    collectors.add(new SubjectPreferenceCollector(collector.getString("id"), collector.getString("version"),
                            collector.getString("url"), new HashMap<>()));
                }
            }
            String regulations = object.optString("regulations", "");
            state = new State(new Config(collectors), new ConsentState(collectors), state.tcfState);
            data = new Data(data.complianceChecks, data.nonIabVendors,
                    new ComplianceData(regulations.isEmpty() ? null : Regulations.valueOf(regulations)));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Keeps the compliance checks that a preference collection passed (each check's name). */
    public void saveComplianceChecks(List<String> passed) {
        List<ComplianceCheck> checks = new ArrayList<>();
        for (String id : passed) {
            checks.add(new ComplianceCheck(id, new ArrayList<>()));
        }
        data = new Data(checks, data.nonIabVendors, data.complianceData);
    }

    @Override
    public void saveGlobalVendorList(GlobalVendorList globalVendorList) {
        this.globalVendorList = globalVendorList;
        // The TCF state takes the saved list's versions, so loadState sees it stored.
        state = new State(state.config, state.consentState, new TcfState(globalVendorList.vendorListVersion, globalVendorList.tcfPolicyVersion));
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
