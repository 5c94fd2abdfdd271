package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * The sharing panel: its close button, its scrolling content and, in some layouts, an extra area.
 */
public final class PanelBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ScrollContentBinding content;

    /**
     * Null in the layouts that lack the extra area.
     */
    @Nullable
    public final RelativeLayout extra;

    public PanelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeButton,
                        @NonNull ScrollContentBinding content, @Nullable RelativeLayout extra) {
        this.rootLayout = rootView;
        this.closeButton = closeButton;
        this.content = content;
        this.extra = extra;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
