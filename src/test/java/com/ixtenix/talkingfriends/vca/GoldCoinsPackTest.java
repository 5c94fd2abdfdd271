/*
 * Checks that a store pack's full id carries a package prefix before its suffix and maps back to
 * the same pack, while the daily pack is matched by its bare id.
 */
package com.ixtenix.talkingfriends.vca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoldCoinsPackTest {
    @Test
    public void storePacksCarryThePrefixAndFreeOnesDoNot() {
        Context context = RuntimeEnvironment.getApplication();
        String bagId = GoldCoinsPack.BAG.getFullId(context);
        assertEquals("com.ixtenix.talkinggingerfree.goldcoins.bag", bagId);
        // Mapping the full id back gives BAG, so the id round-trips through the prefix.
        assertEquals(GoldCoinsPack.BAG, GoldCoinsPack.valueFromId(context, bagId));
        // daily is looked up by its plain id, with no prefix added.
        assertEquals(GoldCoinsPack.DAILY, GoldCoinsPack.valueFromId(context, "daily"));
        // A store suffix without the prefix matches no pack.
        assertNull(GoldCoinsPack.valueFromId(context, ".goldcoins.bag"));
    }
}
