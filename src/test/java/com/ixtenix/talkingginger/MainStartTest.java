package com.ixtenix.talkingginger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.ixtenix.felis.core.FelisInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher activity's start: with the SDK wired by its init provider, Main builds the game
 * screen, makes Ginger's main state the current one and opens the toothpaste wallet with its
 * starting three pastes.
 */
@RunWith(RobolectricTestRunner.class)
public class MainStartTest {
    @Test
    public void startBuildsTheGameScreenAroundGingersMainState() {
        Robolectric.setupContentProvider(FelisInitProvider.class, "com.ixtenix.talkingginger.felisinitprovider");
        Main main = Robolectric.buildActivity(Main.class).create().start().get();

        assertNotNull(main.findViewById(R.id.lgScene));
        assertSame(main.getMainState(), main.getStateManager().current);
        assertEquals(3, main.getToothPasteManager().state.getNumber());
    }
}
