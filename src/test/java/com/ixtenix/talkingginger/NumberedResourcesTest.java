package com.ixtenix.talkingginger;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.ixtenix.felis.core.FelisInitProvider;
import com.ixtenix.talkingfriends.view.roulette.RouletteViewHelper;
import com.ixtenix.talkingfriends.view.roulette.slice.RouletteSliceEmpty;
import com.ixtenix.talkingfriends.view.roulette.view.RouletteView;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The roulette reads its layouts and views by the first commit's numbers: it opens from the game
 * screen as the program opens it, with its wheel, background and slices. Main is taken through
 * create and start only (its resume needs the banner, which the start issue wires).
 */
@RunWith(RobolectricTestRunner.class)
public class NumberedResourcesTest {
    @Test
    public void rouletteOpensWithItsWheelAndSlices() {
        Robolectric.setupContentProvider(FelisInitProvider.class, "com.ixtenix.talkingginger.felisinitprovider");
        Main main = Robolectric.buildActivity(Main.class).create().start().get();
        RouletteViewHelper wheel = main.rouletteViewHelper;
        // Main's wheel config names no value slice backgrounds yet (the mini-games issue): with
        // none, each reward is an empty slice. The rewards are what a config download stores.
        wheel.getConfig().valueSliceBackgrounds = new HashMap<>();
        SharedPreferences rewards = main.getSharedPreferences("prefs_wheel", Context.MODE_PRIVATE);
        rewards.edit().putString("wheelRewardNormal", "[\"0\",\"0\",\"0\",\"0\"]").commit();
        wheel.updateGridData(rewards);

        assertNotNull(main.checkAndOpenSoftView(95732));
        ShadowLooper.idleMainLooper();
        RouletteView roulette = wheel.getRouletteView();
        assertSame(main.findViewById(R.id.softViewPlaceholder), roulette.getParent());
        assertSame(roulette, roulette.backgroundImage.getParent());
        ViewGroup slices = roulette.getRouletteViewSlicesContainer();
        assertTrue(slices.getChildAt(0) instanceof RouletteSliceEmpty);
        assertSame(roulette.getO7Roulette(), main.findViewById(R.id.rouletteO7Roulette));
    }
}
