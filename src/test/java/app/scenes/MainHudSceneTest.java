package app.scenes;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.ixtenix.talkingginger.Main;

import di.FelisComponentImpl;
import felis.di.ServiceLocator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import webview.PreloadWebViewHolder;

/** The main HUD shows the toothpaste count and follows every change of the wallet. */
@RunWith(RobolectricTestRunner.class)
public class MainHudSceneTest {
    @After
    public void clear() {
        ServiceLocator.component = null;
    }

    @Test
    public void toothpasteCounterFollowsTheWallet() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceLocator.component = new FelisComponentImpl(new PreloadWebViewHolder(2), app, app);
        Main main = Robolectric.buildActivity(Main.class).create().get();
        MainHudScene hud = main.getSceneManager().hud;

        main.getToothPasteManager().grantFreePastes(1234, "fbLike");
        assertEquals("1,237", hud.toothPasteCount.getText().toString());

        main.getToothPasteManager().setNumber(-7, true);
        assertEquals("1,230", hud.toothPasteCount.getText().toString());
    }
}
