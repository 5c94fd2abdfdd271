/*
 * Click handler for PlaylistFragment whose action is chosen by the int given at construction. Type
 * 0 navigates back through the fragment's AppNavigator, and any other value reloads the fragment.
 */
package app.videogallery.playlist;

import android.view.View;

import app.navigation.AppNavigator;
import extensions.NavigatorExtensionsKt;

import com.ixtenix.felis.videogallery.jw.ui.screen.playlist.PlaylistFragment;

public final class PlaylistClickListener implements View.OnClickListener {
    public final PlaylistFragment fragment;
    public final int type;

    public PlaylistClickListener(PlaylistFragment playlistFragment, int b) {
        this.type = b;
        this.fragment = playlistFragment;
    }

    @Override
    public final void onClick(View v) {
        PlaylistFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                ((AppNavigator) NavigatorExtensionsKt.findNavigator(fragment)).navigateBack();
                return;
            // The default covers every non-zero type, so 1 and 5 both reload.
            default:
                fragment.reload();
                return;
        }
    }
}
