/*
 * Fills an AdapterFilterContext field by field and asks each filter whether it blocks the adapter,
 * reusing one instance within a test between checks. The test-SDK case also puts a service
 * container into the ControllerHolder static and writes a debug preference. The After method
 * clears that static so later tests start without a container.
 */
package app.navidad.filter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ad.factory.AdServiceContainer;
import ad.factory.ControllerHolder;

import adfilter.AdapterFilterContext;

import android.content.Context;

import app.ads.settings.AdSettings;
import app.adprovider.IbaSetting;

import compliance.VerificationStatus;

import java.beans.PropertyChangeSupport;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Navidad filters' rules that keep an ad adapter from loading, read from what it reports. */
@RunWith(RobolectricTestRunner.class)
public class AdapterFiltersTest {
    @After
    public void clear() {
        ControllerHolder.instance = null;
    }

    @Test
    public void loadAndStorageCapsFilterOnceReached() {
        AdapterFilterContext adapter = new AdapterFilterContext();
        // Two loads against a cap of 3, and nothing stored against a limit of 1, are both under
        // their limits, so neither filter blocks.
        adapter.loadCap = 3;
        adapter.loadedCount = 2;
        adapter.storageLimit = 1;
        assertFalse(new LoadCapFilter().shouldFilter(adapter));
        assertFalse(new StorageFilter().shouldFilter(adapter));

        // Reaching the cap (3 of 3) and the limit (1 of 1) blocks, so both comparisons include the
        // limit itself.
        adapter.loadedCount = 3;
        adapter.storedCount = 1;
        assertTrue(new LoadCapFilter().shouldFilter(adapter));
        assertTrue(new StorageFilter().shouldFilter(adapter));

        // A cap of 0 keeps the load-cap filter from blocking even after 3 loads, so zero means no
        // cap.
        adapter.loadCap = 0;
        assertFalse(new LoadCapFilter().shouldFilter(adapter));
    }

    @Test
    public void sdkStateFilterCatchesAReadySdkWhoseIbaDisagreesWithTheSetting() {
        AdapterFilterContext adapter = new AdapterFilterContext();
        adapter.ibaSetting = IbaSetting.IBA_SET_TO_TRUE;
        SdkStateFilter filter = new SdkStateFilter();
        // While the SDK is not ready the filter lets the adapter through. Once it is ready, the
        // filter blocks when the initialized flag disagrees with a true or false setting, and it
        // lets the adapter through when the setting is not set.
        assertFalse(filter.shouldFilter(adapter));

        adapter.sdkReady = true;
        assertTrue(filter.shouldFilter(adapter));
        adapter.ibaInitialized = true;
        assertFalse(filter.shouldFilter(adapter));
        adapter.ibaSetting = IbaSetting.IBA_SET_TO_FALSE;
        assertTrue(filter.shouldFilter(adapter));
        adapter.ibaSetting = IbaSetting.IBA_NOT_SET;
        assertFalse(filter.shouldFilter(adapter));
    }

    @Test
    public void ageFiltersKeepOnlyTheirOwnVerificationOutcome() {
        AdapterFilterContext adapter = new AdapterFilterContext();
        // Passed blocks both under-age filters but not the over-age one, and failed blocks only
        // the over-age filter. Unknown blocks the over-age filter but not the unknown-or-under-age
        // one.
        adapter.verificationStatus = VerificationStatus.PASSED;
        assertFalse(new OverAgeFilter().shouldFilter(adapter));
        assertTrue(new UnderAgeFilter().shouldFilter(adapter));
        assertTrue(new UnknownOrUnderAgeFilter().shouldFilter(adapter));

        adapter.verificationStatus = VerificationStatus.FAILED;
        assertTrue(new OverAgeFilter().shouldFilter(adapter));
        assertFalse(new UnderAgeFilter().shouldFilter(adapter));
        assertFalse(new UnknownOrUnderAgeFilter().shouldFilter(adapter));

        adapter.verificationStatus = VerificationStatus.UNKNOWN;
        assertTrue(new OverAgeFilter().shouldFilter(adapter));
        assertFalse(new UnknownOrUnderAgeFilter().shouldFilter(adapter));
    }

    @Test
    public void testSdkFilterFollowsTheDebugSwitchForTheSdkAndNetwork() {
        Context app = RuntimeEnvironment.getApplication();
        ControllerHolder.instance = new AdServiceContainer(new ControllerHolder(), app, new PropertyChangeSupport(this),
                new AdSettings(false, true, false, false, Collections.emptyList(), Collections.emptyList()));
        // The key ends in the lower-cased SDK and network names set below, so only that pair is
        // filtered and a different network is not.
        app.getSharedPreferences("navidad_debug", 0).edit().putBoolean("o7debug_sdk_filter_mode_vivo_rtb", true).commit();
        AdapterFilterContext adapter = new AdapterFilterContext();
        adapter.sdkName = "Vivo";
        adapter.adNetwork = "RTB";

        assertTrue(new TestSdkFilter().shouldFilter(adapter));
        adapter.adNetwork = "Other";
        assertFalse(new TestSdkFilter().shouldFilter(adapter));
    }
}
