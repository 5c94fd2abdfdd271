/*
 * Checks the playlist diff callback. Rows with the same playlist id are the same item even when
 * their video lists differ, and they count as unchanged only when the lists are equal as well.
 */
package app.playlist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import com.ixtenix.felis.videogallery.jw.domain.PlaylistData;

public class PlaylistDiffCallbackTest {
    @Test
    public void rowsMatchByIdAndAreUnchangedOnlyWhenTheContentMatchesToo() {
        PlaylistDiffCallback callback = new PlaylistDiffCallback();
        PlaylistData old = new PlaylistData("p1", Arrays.asList("v1", "v2"));
        PlaylistData changed = new PlaylistData("p1", Collections.singletonList("v3"));
        PlaylistData other = new PlaylistData("p2", Arrays.asList("v1", "v2"));
        assertTrue(callback.areItemsTheSame(old, changed));
        assertFalse(callback.areContentsTheSame(old, changed));
        // A separate object with an equal list counts as the same content, so contents are
        // compared by value, not by reference.
        assertTrue(callback.areContentsTheSame(old, new PlaylistData("p1", Arrays.asList("v1", "v2"))));
        assertFalse(callback.areItemsTheSame(old, other));
    }
}
