/*
 * The playlist-to-player action is checked to carry its media id under the argument key "id", to
 * compare equal by that id, and to print as ActionNavPlaylistToPlayer(id=…).
 */
package app.videogallery.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import androidx.navigation.NavDirections;

import com.ixtenix.felis.videogallery.jw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaylistNavigationTest {

    @Test
    public void theActionToThePlayerCarriesTheMediaIdUnderId() {
        NavDirections directions = PlaylistNavigation.Companion.actionNavPlaylistToPlayer("abc");
        assertEquals(R.id.actionNavPlaylistToPlayer, directions.getActionId());
        assertEquals("abc", directions.getArguments().getString("id"));
        assertEquals(new PlaylistToPlayerDirections("abc"), directions);
        // Changing one character makes it unequal, so the id takes part in equality.
        assertNotEquals(new PlaylistToPlayerDirections("abd"), directions);
        assertEquals("ActionNavPlaylistToPlayer(id=abc)", directions.toString());
    }
}
