package com.ixtenix.talkingginger.toothpaste;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;

import com.ixtenix.felis.billing.api.FelisBillingInitProvider;
import com.ixtenix.felis.core.FelisInitProvider;
import com.ixtenix.talkingginger.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

/**
 * The toothpaste wallet: a paste used (as a brushing tick uses one) is written to the toothpaste
 * database, and the next launch of Main starts from the kept count, not the new user's three.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @Test
    public void toothpasteCountIsKeptAcrossARestart() {
        StandInServer.start();
        Robolectric.setupContentProvider(FelisInitProvider.class, "com.ixtenix.talkingginger.felisinitprovider");
        Robolectric.setupContentProvider(FelisBillingInitProvider.class, "com.ixtenix.talkingginger.felisbillinginitprovider");
        ActivityController<Main> first = Robolectric.buildActivity(Main.class).create().start();
        assertEquals(3, first.get().getToothPasteManager().state.getNumber());
        first.get().getToothPasteManager().setNumber(-1, true);
        Handler writer = (Handler) first.get().getToothPasteManager().preferencesService.third;
        shadowOf(writer.getLooper()).idle();
        first.stop().destroy();

        Main second = Robolectric.buildActivity(Main.class).create().start().get();
        assertEquals(2, second.getToothPasteManager().state.getNumber());
    }
}
