/*
 * Builds a PlayerConfig, writes it to a Parcel and reads it back through CREATOR. It then forges a
 * parcel whose leading string is not JSON, to see what the reader keeps. The forged parcel keeps
 * the layout the reader takes: a string followed by a typed list of items.
 */
package app.playback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import app.parcel.model.MediaItem2;
import app.parcel.model.MediaItemBuilder;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A player config keeps its settings, speeds and items through a parcel; a bad JSON part keeps only the items. */
@RunWith(RobolectricTestRunner.class)
public class PlayerConfigTest {

    /**
     * Returns a fresh one-element list whose item has only an id, so each call gets its own list.
     */
    private static ArrayList<MediaItem2> oneItem() {
        MediaItemBuilder item = new MediaItemBuilder();
        item.itemId = "clip-7";
        ArrayList<MediaItem2> items = new ArrayList<>();
        items.add(new MediaItem2(item));
        return items;
    }

    @Test
    public void aConfigIsParcelledAsJsonWithItsItemsAndReadBack() {
        PlayerConfigBuilder builder = new PlayerConfigBuilder();
        builder.autoPlay = true;
        builder.title = "Gallery";
        builder.loop = false;
        builder.speeds = new double[]{0.5d, 1.5d};
        builder.items = oneItem();
        PlayerConfig config = builder.build();
        // 1.0 was not among the given speeds, but the built config holds it between 0.5 and 1.5.
        assertArrayEquals(new double[]{0.5d, 1.0d, 1.5d}, config.speeds, 0d);
        // The ads settings were never set, yet showControlBar is true after build.
        assertTrue(config.ads.showControlBar);

        Parcel parcel = Parcel.obtain();
        config.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        PlayerConfig copy = PlayerConfig.CREATOR.createFromParcel(parcel);
        assertEquals(Boolean.TRUE, copy.autoPlay);
        assertEquals("Gallery", copy.title);
        assertEquals(Boolean.FALSE, copy.loop);
        // muted was never set and comes back null rather than false, so unset settings stay null
        // through the parcel.
        assertNull(copy.muted);
        assertArrayEquals(new double[]{0.5d, 1.0d, 1.5d}, copy.speeds, 0d);
        assertEquals("clip-7", ((MediaItem2) copy.items.get(0)).itemId);

        parcel.setDataPosition(0);
        // Overwrites the start of the parcel with a non-JSON string followed by the item list.
        parcel.writeString("not json");
        parcel.writeTypedList(oneItem());
        parcel.setDataPosition(0);
        PlayerConfig fallback = PlayerConfig.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The settings are lost, so title is null, but the item list is still read.
        assertNull(fallback.title);
        assertEquals("clip-7", ((MediaItem2) fallback.items.get(0)).itemId);
    }
}
