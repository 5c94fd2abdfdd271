/*
 * The main activity is booted after registering the init provider. The test then changes the
 * toothpaste manager and reads the HUD's counter text back after each change. clear() drops the
 * static ServiceLocator component, so a later test's provider setup starts over.
 */
package app.scenes;

import static org.junit.Assert.assertEquals;

import com.ixtenix.felis.core.FelisInitProvider;
import com.ixtenix.talkingginger.Main;

import felis.di.ServiceLocator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main HUD shows the toothpaste count and follows every change of the wallet. */
@RunWith(RobolectricTestRunner.class)
public class MainHudSceneTest {
    @After
    public void clear() {
        ServiceLocator.component = null;
    }

    @Test
    public void toothpasteCounterFollowsTheWallet() {
        Robolectric.setupContentProvider(FelisInitProvider.class, "com.ixtenix.talkingginger.felisinitprovider");
        Main main = Robolectric.buildActivity(Main.class).create().get();
        MainHudScene hud = main.getSceneManager().hud;

        // The expected 1,237 is the starting 3 plus the 1234 granted, shown with a grouping comma.
        main.getToothPasteManager().grantFreePastes(1234, "fbLike");
        assertEquals("1,237", hud.toothPasteCount.getText().toString());

        // The first argument is a signed change: 1237 − 7 = 1230.
        main.getToothPasteManager().setNumber(-7, true);
        assertEquals("1,230", hud.toothPasteCount.getText().toString());
    }
}
