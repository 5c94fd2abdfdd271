package app.ui.binding2;

import app.gameoptions.GameOptionsView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        // The root is the GameOptionsView kept as toolbar.
        return toolbar;
    }

    public final GameOptionsView toolbar;

    public final ImageView avatarImage;

    public final ImageView badgeImage;

    public final FrameLayout adContainer;

    public final LinearLayout buttonRow;

    public final TextView nameText;

    public final ConstraintLayout cardLayout;

    public final View dividerView;

    public final TextView subtitleText;

    public final TextView priceText;

    public final FrameLayout overlayContainer;

    public CardBinding(GameOptionsView gameOptionsView,
    ImageView imageView,
    ImageView imageView2,
    FrameLayout frameLayout,
    LinearLayout linearLayout,
    TextView textView,
    ConstraintLayout constraintLayout,
    View divider,
    TextView textView2,
    TextView textView3,
    FrameLayout frameLayout2) {
        this.toolbar = gameOptionsView;
        this.avatarImage = imageView;
        this.badgeImage = imageView2;
        this.adContainer = frameLayout;
        this.buttonRow = linearLayout;
        this.nameText = textView;
        this.cardLayout = constraintLayout;
        this.dividerView = divider;
        this.subtitleText = textView2;
        this.priceText = textView3;
        this.overlayContainer = frameLayout2;

    }

}
