/*
 * Checks how PlaylistSpanSizeLookup sizes the rows of a ConcatAdapter that joins three item rows,
 * the loading footer and one extra row. The footer is also set on the fragment's loadStateAdapter
 * field, so the lookup reaches it through the fragment. Switching the footer between Loading and
 * NotLoading adds and removes its row, and the positions are checked after each switch.
 */
package app.videogallery.playlist;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.paging.LoadState;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import adapters.LoadingFooterAdapter;

import com.ixtenix.felis.videogallery.jw.ui.screen.playlist.PlaylistFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** In the playlist grid the playlist cells take one column; the loading row and the last row span both. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistSpanSizeLookupTest {
    /**
     * Adapter with a fixed item count and blank views; it stands for the playlist items and for
     * the extra row.
     */
    static final class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final int count;
        Rows(int count) { this.count = count; }
        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
        }
        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}
        @Override public int getItemCount() { return count; }
    }

    @Test
    public void theLoadingFooterAndTheLastRowSpanTheGrid() {
        PlaylistFragment fragment = new PlaylistFragment();
        LoadingFooterAdapter footer = new LoadingFooterAdapter();
        // Must be the same footer instance that goes into the ConcatAdapter, since the lookup
        // reaches the footer through the fragment.
        fragment.loadStateAdapter = footer;
        // As the fragment orders them: the playlist items, their loading footer, the extra row.
        ConcatAdapter adapter = new ConcatAdapter(new Rows(3), footer, new Rows(1));
        // The lookup is given both the fragment and the combined adapter it sizes positions of.
        PlaylistSpanSizeLookup lookup = new PlaylistSpanSizeLookup(fragment, adapter);

        footer.setLoadState(LoadState.Loading.INSTANCE);
        // While loading, the footer shows one row: 3 items + 1 footer + 1 extra row = 5.
        assertEquals(5, adapter.getItemCount());
        assertEquals(1, lookup.getSpanSize(0));
        assertEquals(1, lookup.getSpanSize(2));
        // Position 3 is the footer row and position 4 is the extra row.
        assertEquals(2, lookup.getSpanSize(3));
        assertEquals(2, lookup.getSpanSize(4));

        footer.setLoadState(new LoadState.NotLoading(false));
        // NotLoading removes the footer row: 3 + 0 + 1 = 4.
        assertEquals(4, adapter.getItemCount());
        assertEquals(1, lookup.getSpanSize(2));
        // With the footer gone, position 3 is now the extra row, and it still spans both columns.
        assertEquals(2, lookup.getSpanSize(3));
    }
}
