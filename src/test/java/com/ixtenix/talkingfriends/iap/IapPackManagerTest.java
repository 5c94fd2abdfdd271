/*
 * Stores a pack list JSON in the game screen's preferences and checks what the pack manager reads
 * from it. An item with only a name is left out, and a pack whose only item has only an amount is
 * dropped from the map. The pack's price field holds the priceUSD value, while getPrice stays
 * null.
 */
package com.ixtenix.talkingfriends.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.game.config.GameConfigLoader;

import com.ixtenix.felis.core.FelisInitProvider;
import com.ixtenix.talkingginger.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IapPackManagerTest {
    @Test
    public void packsComeFromTheStoredConfigAndSkipPacksWithoutValidItems() {
        // The game screen hands its preferences to the config loader, where the packs are read.
        Robolectric.setupContentProvider(FelisInitProvider.class, "com.ixtenix.talkingginger.felisinitprovider");
        Main main = Robolectric.buildActivity(Main.class).create().get();
        main.getSharedPreferences().edit().putString("iapuPacks", "[{\"id\":\"coins1\",\"price\":\"0.99\",\"priceUSD\":\"1.99\","
                + "\"items\":[{\"name\":\"coins\",\"amount\":500,\"amountText\":\"500!\"},{\"name\":\"bad\"}]},"
                + "{\"id\":\"empty\",\"items\":[{\"amount\":3}]}]").commit();
        // The static field is nulled so that the packs read in setup come from the string just
        // stored.
        GameConfigLoader.iapuPacksJson = null;

        IapPackManager manager = new IapPackManager();
        manager.setup();

        assertTrue(manager.isReady());
        assertEquals(Integer.valueOf(500), manager.getAmount("coins1", "coins"));
        assertEquals("500!", manager.getAmountText("coins1", "coins"));
        // price holds 1.99 from priceUSD, not the 0.99 from the price key.
        assertEquals("1.99", manager.getIapPackMap().get("coins1").price);
        assertNull(manager.getAmount("coins1", "bad"));
        assertNull(manager.getIapPackMap().get("empty"));
        // getPrice is null for this pack even though its map entry carries a price.
        assertNull(manager.getPrice("coins1"));
    }
}
