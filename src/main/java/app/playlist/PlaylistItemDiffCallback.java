/*
 * DiffUtil item callback for PlaylistData. Identity uses the s.a check on ids, and contents
 * require both the id and content checks to succeed.
 */
package app.playlist;

import Nd.s;

import androidx.recyclerview.widget.DiffUtil;

import com.ixtenix.felis.videogallery.jw.domain.PlaylistData;

public final class PlaylistItemDiffCallback extends DiffUtil.ItemCallback<PlaylistData> {
    @Override
    public boolean areContentsTheSame(PlaylistData first, PlaylistData second) {
        PlaylistData oldItem = first;
        PlaylistData newItem = second;
        s.f(oldItem, "oldItem");
        s.f(newItem, "newItem");
        // When only content differs, DiffUtil keeps the item's position and rebinds its views
        // instead of removing and inserting it.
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
