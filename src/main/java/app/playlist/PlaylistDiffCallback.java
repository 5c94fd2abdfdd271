/*
 * DiffUtil item callback for PlaylistData. Identity rests on the s.a check of the ids, and content
 * equality also requires the s.a check on the content fields.
 */
package app.playlist;

import Nd.s;

import androidx.recyclerview.widget.DiffUtil;

import com.ixtenix.felis.videogallery.jw.domain.PlaylistData;

public final class PlaylistDiffCallback extends DiffUtil.ItemCallback<PlaylistData> {
    @Override
    public boolean areContentsTheSame(PlaylistData first, PlaylistData second) {
        PlaylistData oldItem = first;
        PlaylistData newItem = second;
        s.f(oldItem, "oldItem");
        s.f(newItem, "newItem");
        // A changed content with an unchanged id makes DiffUtil treat the row as modified, so it
        // is rebound, not moved or recreated.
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
