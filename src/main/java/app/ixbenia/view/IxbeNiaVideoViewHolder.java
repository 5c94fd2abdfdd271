/*
 * Looks up the video layout's views once, at construction, and holds them with the player, ad
 * callbacks and dialog host passed in, so later code needs no further searches. The config only
 * decides whether the subtitle is visible, and the subtitle view itself is not kept.
 */
package app.ixbenia.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import app.ixbenia.host.DialogHost;
import com.ixtenix.felis.core.config.domain.IxbeNiaConfig;
import com.ixtenix.felis.ixbenia.R;
import com.ixtenix.felis.ixbenia.ui.views.OutlineTextView;
import app.ixbenia.IxbeNiaAdCallbacks;

public final class IxbeNiaVideoViewHolder extends ExpandableViewHolder {

    /**
     * Starts false; nothing here sets it.
     */
    public boolean videoStarted;
    public final ImageView backgroundImage;
    public final PlayerView playerView;
    public final ImageView foregroundImage;
    public final TextView titleText;
    public final AppCompatImageView closeButton;
    public final OutlineTextView outlineText;
    public final ExoPlayer player;
    public final IxbeNiaAdCallbacks eventListener;
    public final DialogHost callbacks;
    /**
     * The video's sound toggle, whose image ClickHandler's type 25 flips with the sound; no file
     * shows the view it is found under, so whoever builds the toggle sets it.
     */
    public ImageView soundIcon;

    public IxbeNiaVideoViewHolder(View rootView, IxbeNiaConfig ixbeNiaConfig,
                                   IxbeNiaAdCallbacks eventListener,
                                   ExoPlayer player,
                                   DialogHost callbacks) {
        super(rootView);
        this.eventListener = eventListener;
        this.player = player;
        this.callbacks = callbacks;

        playerView = rootView.findViewById(R.id.gw_video_player_view);
        backgroundImage = rootView.findViewById(R.id.gw_video_background);
        foregroundImage = rootView.findViewById(R.id.gw_video_foreground);
        titleText = rootView.findViewById(R.id.gw_video_title);
        TextView subtitleText = rootView.findViewById(R.id.gw_video_subtitle);
        // Searched inside playerView rather than rootView, so the close button must sit in the
        // player view's own hierarchy or this stays null.
        closeButton = playerView.findViewById(R.id.exo_gw_collapse_close);
        outlineText = rootView.findViewById(R.id.gw_video_outline);

        // Touches on the player then no longer hide its controller.
        playerView.setControllerHideOnTouch(false);
        if (ixbeNiaConfig.subtitleVisible) {
            subtitleText.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the hidden subtitle still takes up its space and the
            // layout does not shift.
            subtitleText.setVisibility(View.INVISIBLE);
        }
    }

}
