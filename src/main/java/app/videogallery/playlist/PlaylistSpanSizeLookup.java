/*
 * Gives each position of the playlist's ConcatAdapter a span of 1 or 2 in a GridLayoutManager. The
 * last position, and a load-state footer just before it, take 2. Other positions take 2 only when
 * the fragment's paging adapter reports view type 1 for them.
 */
package app.videogallery.playlist;

import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;

import app.playlist.PlaylistPagingAdapter;

import com.ixtenix.felis.videogallery.jw.ui.screen.playlist.PlaylistFragment;

public final class PlaylistSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ConcatAdapter adapter;
    public final PlaylistFragment fragment;

    public PlaylistSpanSizeLookup(PlaylistFragment playlistFragment, ConcatAdapter concatAdapter) {
        super();
        this.fragment = playlistFragment;
        this.adapter = concatAdapter;
    }

    @Override
    public final int getSpanSize(int position) {
        int itemCount = this.adapter.getItemCount();
        // The last position always spans 2; with 10 items, position 9 returns 2 without consulting
        // either adapter.
        if (position == itemCount - 1) {
            return 2;
        }
        PlaylistFragment fragment = this.fragment;
        LoadStateAdapter loadStateAdapter = fragment.loadStateAdapter;
        LoadState loadState;
        if (loadStateAdapter != null) {
            loadState = loadStateAdapter.getLoadState();
        } else {
            loadState = null;
        }
        // The second-to-last position spans 2 only if the load-state adapter exists and shows its
        // current state as an item. With 10 items, position 8 spans 2 while loading; otherwise it
        // falls through to the paging check.
        if (position == itemCount - 2 && loadState != null) {
            LoadStateAdapter currentAdapter = fragment.loadStateAdapter;
            if (currentAdapter != null && currentAdapter.displayLoadStateAsItem(loadState)) {
                return 2;
            }
        }
        // position is passed to the paging adapter exactly as the concat adapter numbers it.
        // Without a paging adapter, the span is 1.
        PlaylistPagingAdapter playlistPagingAdapter = fragment.pagingAdapter;
        if (playlistPagingAdapter != null) {
            // View type 1 spans 2; every other type spans 1.
            if (playlistPagingAdapter.getItemViewType(position) != 1) {
                return 1;
            }
            return 2;
        }
        return 1;
    }
}
