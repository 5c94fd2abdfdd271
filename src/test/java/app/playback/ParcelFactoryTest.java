/*
 * Writes a media item to a Parcel and reads it back through its CREATOR. The copy is then handed
 * to a player, and a state tracker subscribed to the player's hubs must see it as the current item
 * and follow the playback time. The tracker is built before setup, so it is already listening when
 * the item is set.
 */
package app.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Parcel;

import app.holder.ScopeHolder;
import app.parcel.model.MediaItem2;
import app.parcel.model.MediaItemBuilder;
import app.player2.PlayerStateTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ParcelFactoryTest {

    @Test
    public void parcelledPlaylistItemIsReadBackAndPlayed() {
        MediaItemBuilder itemBuilder = new MediaItemBuilder();
        itemBuilder.itemId = "clip-1";
        itemBuilder.title = "First clip";
        itemBuilder.duration = 12.5d;
        Parcel parcel = Parcel.obtain();
        new MediaItem2(itemBuilder).writeToParcel(parcel, 0);
        // Reading starts where writing ended unless the position is reset to 0 first.
        parcel.setDataPosition(0);
        MediaItem2 item = MediaItem2.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("clip-1", item.itemId);
        assertEquals("First clip", item.title);
        // A delta of 0.0 requires exactly the same double back.
        assertEquals(12.5d, item.duration, 0.0d);

        PlayerConfigBuilder configBuilder = new PlayerConfigBuilder();
        configBuilder.source = new SourceInfo(new ScopeHolder(2));
        configBuilder.autoPlay = true;
        u4.b_2 player = new u4.b_2();
        // The tracker takes one hub per event family from the player, plus the built config; two
        // of those hubs are cast to the PlayerEventHub type that their constructor parameters
        // expect.
        PlayerStateTracker tracker = new PlayerStateTracker(
                (x5.PlayerEventHub) player.hub(y5.PlayerEventType.PLAY), player.hub(y5.AdEventType.values()[0]),
                player.hub(y5.AudioTrackEventType.AUDIO_TRACKS), player.hub(y5.CastEventType.values()[0]),
                player.hub(y5.CaptionsEventType.CAPTIONS_LIST), player.hub(y5.PlaylistEventType.PLAYLIST_ITEM),
                player.hub(y5.QualityEventType.LEVELS), (x5.PlayerEventHub) player.hub(y5.TimeEventType.TIME),
                player.hub(y5.VolumeEventType.values()[0]), player.hub(y5.ControlsEventType.values()[0]),
                player.hub(y5.PipEventType.PIP_CHANGED), player.hub(y5.SetupEventType.SETUP),
                player.hub(y5.ControllerEventType.values()[0]), configBuilder.build());
        player.setup(item, 1000L);
        assertSame(item, tracker.currentItem);
        player.play();
        // Two simulated seconds on the main looper let posted updates reach the tracker. The
        // position stays at 1000 ms, and the tracker shows it in seconds: 1000 / 1000 = 1.0.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1000L, player.getPosition());
        assertEquals(1.0d, tracker.currentTime, 0.0d);
    }
}
