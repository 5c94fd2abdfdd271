/*
 * ToothPasteManager is checked with an uncreated activity as its Context and a fresh EventBus
 * whose listener on id 1 collects every change event. The wallet starts at 3. setNumber applies a
 * signed change and, with its flag set, adds the spent paste to the consumedToothpaste preference.
 * grantFreePastes rejects an empty source or a negative amount, and a grant of zero posts nothing.
 */
package app.toothpaste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import app.event.EventBus;
import app.prefs.PreferencesHelper;

import com.ixtenix.talkingginger.Main;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The toothpaste wallet: starts with 3, spends and grants, posts each change, counts what is consumed. */
@RunWith(RobolectricTestRunner.class)
public class ToothPasteManagerTest {
    @Test
    public void spendingPostsTheChangeAndCountsTheConsumedPaste() {
        Main main = Robolectric.buildActivity(Main.class).get();
        EventBus bus = new EventBus();
        List<ToothPasteNumberChangeEvent> events = new ArrayList<>();
        bus.addListener(1, (id, data) -> events.add((ToothPasteNumberChangeEvent) data));
        ToothPasteManager manager = new ToothPasteManager(main, bus);
        assertEquals(3, manager.state.getNumber());

        // Spending 2 gives 3 − 2 = 1, and consumedToothpaste goes from 0 to 2.
        manager.setNumber(-2, true);

        assertEquals(1, manager.state.getNumber());
        assertEquals(1, events.size());
        assertEquals(1, events.get(0).number);
        // The event carries both counts: the new 1 and the old 3.
        assertEquals(3, events.get(0).oldNumber);
        assertEquals(2, PreferencesHelper.getPreferences(main).getInt("consumedToothpaste", 0));
    }

    @Test
    public void grantsCheckTheirArgumentsAndUnchangedCountsPostNothing() {
        Main main = Robolectric.buildActivity(Main.class).get();
        EventBus bus = new EventBus();
        List<Object> events = new ArrayList<>();
        bus.addListener(1, (id, data) -> events.add(data));
        ToothPasteManager manager = new ToothPasteManager(main, bus);

        assertThrows(IllegalArgumentException.class, () -> manager.grantFreePastes(5, ""));
        assertThrows(IllegalArgumentException.class, () -> manager.grantFreePastes(-1, "fbLike"));
        // Zero is accepted but leaves the count at 3 and posts no event.
        manager.grantFreePastes(0, "fbLike");
        assertEquals(3, manager.state.getNumber());
        assertTrue(events.isEmpty());

        // 3 + 4 = 7, posted as one event.
        manager.grantFreePastes(4, "fbLike");
        assertEquals(7, manager.state.getNumber());
        assertEquals(1, events.size());

        SharedPreferences prefs = PreferencesHelper.getPreferences(main);
        // The counter is seeded to −1 so that any write would show. After setNumber(-1, false) it
        // stays at −1 and no second event is posted.
        prefs.edit().putInt("consumedToothpaste", -1).commit();
        manager.setNumber(-1, false);
        assertEquals(-1, prefs.getInt("consumedToothpaste", 0));
        assertEquals(1, events.size());
    }
}
