/*
 * Checks that a banner lists blocked creative attributes only when its last constructor flag is
 * true; with the flag false the getter returns null rather than an empty list.
 */
package com.ixtenix.inventory.navidad.adapters.rtb.communication.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class BannerTest {
    @Test
    public void blockedCreativeAttributesAreSentOnlyWhenAskedFor() {
        Banner blocking = new Banner(Collections.singletonList(new BannerFormat(320, 50)), 320, 50, new int[]{3}, 1, true);
        Banner plain = new Banner(Collections.emptyList(), 320, 50, new int[]{3}, 1, false);

        // The expected values differ from the {3} passed in, so the list is not a copy of that
        // array.
        assertEquals(Arrays.asList(1, 2, 6, 7, 15), blocking.getBlockedCreativeAttributes());
        assertNull(plain.getBlockedCreativeAttributes());
    }
}
