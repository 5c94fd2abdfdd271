/*
 * Holds the thumbnail and title views of one playlist row, found once by resource id. Clicks on
 * the whole item view go to a ClickListener built with variant 0, this holder and the playlist
 * click listener. playlistId starts null.
 */
package app.playlist;

import Nd.s;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import video.gallery.PlaylistClickListener;

public final class PlaylistViewHolder extends RecyclerView.ViewHolder {
    public String playlistId;
    public final ImageView thumbnailView;
    public final TextView titleView;

    public PlaylistViewHolder(View view, PlaylistClickListener playlistClickListener) {
        super(view);
        s.f(playlistClickListener, "onClick");
        View thumbnail = view.findViewById(2131427927);
        s.e(thumbnail, "findViewById(...)");
        // Each cast throws ClassCastException if the layout puts another view type under that id.
        this.thumbnailView = (ImageView) thumbnail;
        View title = view.findViewById(2131428621);
        s.e(title, "findViewById(...)");
        this.titleView = (TextView) title;
        // Passing the holder, not a fixed value, lets the listener see the holder's current fields
        // when the click happens.
        view.setOnClickListener(new ClickListener(0, this, playlistClickListener));
    }
}
