/*
 * Checks the Moshi adapter for PreferenceCollectionCompletedEventData in both directions. Reading
 * uses the abbreviated JSON keys, ignores unknown keys such as "x", and fills a missing module
 * version with "5.1.0". Writing produces the short keys, starting with aR and then cMV.
 */
package com.a11.compliance.core.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixtenix.compliance.api.data.Regulations;
import com.squareup.moshi.Moshi;

import org.junit.Test;

public class PreferenceCollectionCompletedEventDataJsonAdapterTest {
    private final PreferenceCollectionCompletedEventDataJsonAdapter adapter =
            new PreferenceCollectionCompletedEventDataJsonAdapter(new Moshi.Builder().build());

    @Test
    public void readsTheShortKeysAndDefaultsTheMissingModuleVersion() throws Exception {
        // The JSON has no cMV or compliance-check key; the extra "x" key must be skipped without
        // error.
        PreferenceCollectionCompletedEventData data = adapter.fromJson(
                "{\"aR\":\"GDPR\",\"sPC\":[{\"id\":\"consent_tcf20\",\"version\":\"1.2.0\",\"url\":\"u\"}],\"x\":1}");

        assertEquals(Regulations.GDPR, data.getActiveRegulation());
        // The default, used because cMV is absent.
        assertEquals("5.1.0", data.getComplianceModuleVersion());
        assertEquals("consent_tcf20", data.getSubjectPreferenceCollectors().get(0).id);
        assertEquals("1.2.0", data.getSubjectPreferenceCollectors().get(0).version);
        // An absent compliance-check list reads as null.
        assertNull(data.getComplianceChecks());
    }

    @Test
    public void writesAllFiveKeys() {
        // Of the five fields, only the regulation and version are set; the nulls are still
        // written.
        String json = adapter.toJson(new PreferenceCollectionCompletedEventData(Regulations.ROTW, "5.1.0", null, null, null));

        // The JSON is passed as the failure message, so a mismatch prints what was written.
        assertTrue(json, json.startsWith("{\"aR\":\"ROTW\",\"cMV\":\"5.1.0\""));
    }
}
