/*
 * Holds the thumbnail and title views of one playlist card, looked up once when the holder is
 * built. A tap anywhere on the item view goes to a ClickListener built with variant 1, this holder
 * and the callback. playlistId starts null.
 */
package app.playlist;

import Nd.s;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ui.showcase.ShowCaseCallback;

public final class PlaylistCardViewHolder extends RecyclerView.ViewHolder {
    public String playlistId;
    public final ImageView thumbnailView;
    public final TextView titleView;

    public PlaylistCardViewHolder(View view, ShowCaseCallback showCaseCallback) {
        super(view);
        s.f(showCaseCallback, "onClick");
        View thumbnail = view.findViewById(2131427925);
        s.e(thumbnail, "findViewById(...)");
        // Each cast throws ClassCastException if the layout uses another view type under that id.
        this.thumbnailView = (ImageView) thumbnail;
        View title = view.findViewById(2131428620);
        s.e(title, "findViewById(...)");
        this.titleView = (TextView) title;
        // The listener receives the holder itself, so it reads the holder's fields at click time,
        // not at construction.
        view.setOnClickListener(new ClickListener(1, this, showCaseCallback));
    }
}
