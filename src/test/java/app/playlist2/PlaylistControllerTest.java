/*
 * Checks that after handleStart the controller reacts to its event bus, so that a PLAYLIST_ITEM
 * event dispatched there empties its item list.
 */
package app.playlist2;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import O4.PlaylistItemEvent;
import x5.EventHub;
import y5.PlaylistEventType;

public class PlaylistControllerTest {
    @Test
    public void onceStartedAPlaylistItemEventEmptiesTheItems() {
        PlaylistController controller = new PlaylistController();
        controller.items = new ArrayList(Arrays.asList("a", "b"));
        controller.eventBus = new EventHub();
        controller.handleStart();
        controller.eventBus.dispatch(PlaylistEventType.PLAYLIST_ITEM, new PlaylistItemEvent(1, null));
        assertTrue(controller.items.isEmpty());
    }
}
