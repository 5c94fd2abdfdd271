/*
 * DiffUtil item callback for PlaylistData. Items match when the s.a check on their id fields
 * succeeds, and contents match only when the id and content checks both succeed.
 */
package app.playlist;

import Nd.s;

import androidx.recyclerview.widget.DiffUtil;

import com.ixtenix.felis.videogallery.jw.domain.PlaylistData;

public final class PlaylistContentDiffCallback extends DiffUtil.ItemCallback<PlaylistData> {
    @Override
    public boolean areContentsTheSame(PlaylistData first, PlaylistData second) {
        PlaylistData oldItem = first;
        PlaylistData newItem = second;
        s.f(oldItem, "oldItem");
        s.f(newItem, "newItem");
        // Same id but different content counts as one item whose contents changed, so DiffUtil
        // rebinds it in place instead of removing and reinserting it.
        return s.a(oldItem.id, newItem.id) && s.a(oldItem.content, newItem.content);
    }

    @Override
    public boolean areItemsTheSame(PlaylistData first, PlaylistData second) {
        PlaylistData oldItem = first;
        PlaylistData newItem = second;
        s.f(oldItem, "oldItem");
        s.f(newItem, "newItem");
        return s.a(oldItem.id, newItem.id);
    }
}
