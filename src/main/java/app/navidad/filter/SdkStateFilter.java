/*
 * Compares the IBA setting with whether the IBA adapter is initialised. It reports a mismatch only
 * once the SDK is ready.
 */
package app.navidad.filter;

import com.ixtenix.inventory.navidad.core.common.AdapterFilters;

import app.adprovider.IbaSetting;

import adfilter.AdapterFilterContext;

public final class SdkStateFilter implements AdapterFilter {
    /**
     * Null until the first mismatch, and it keeps that text afterwards even when later calls pass.
     */
    public String reason;

    @Override
    public AdapterFilters getFilterType() {
        return AdapterFilters.SDK_STATE_FILTER;
    }

    @Override
    public boolean shouldFilter(AdapterFilterContext adapterFilterContext) {
        // An SDK that is not ready always passes, whatever the IBA values are.
        if (!adapterFilterContext.sdkReady) {
            return false;
        }
        IbaSetting ibaSetting = adapterFilterContext.ibaSetting;
        if (ibaSetting != IbaSetting.IBA_NOT_SET) {
            // Example: a setting of IBA_SET_TO_TRUE with ibaInitialized false filters. IBA_NOT_SET
            // never filters.
            if (ibaSetting == IbaSetting.IBA_SET_TO_TRUE && !adapterFilterContext.ibaInitialized) {
                this.reason = "iba-adapter-init-mismatch";
                return true;
            }
            if (ibaSetting == IbaSetting.IBA_SET_TO_FALSE && adapterFilterContext.ibaInitialized) {
                this.reason = "iba-adapter-init-mismatch";
                return true;
            }
        }
        return false;
    }

    @Override
    public String getReason() {
        return this.reason;
    }
}
