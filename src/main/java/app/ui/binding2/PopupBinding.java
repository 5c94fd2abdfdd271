/*
 * View binding for a layout rooted at a PopupView: getRoot() returns that PopupView, and the
 * remaining fields expose its button, texts, images, content layout and progress bar. The
 * constructor only stores what it receives, so the views must already exist.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixtenix.talkingfriends.gui.PopupView;

public final class PopupBinding implements ViewBinding {
    @NonNull
    @Override
    public final View getRoot() {
        return popupView;
    }

    @NonNull
    public final PopupView popupView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final ImageView badgeImage;

    /**
     * Same-typed arguments are positional: the first TextView becomes titleText and the second
     * messageText, and the three ImageViews fill iconImage, closeImage and badgeImage in order, so
     * a swap compiles yet wires the wrong view.
     */
    public PopupBinding(@NonNull
    PopupView popupView, @NonNull
    Button button, @NonNull
    TextView textView, @NonNull
    TextView textView2, @NonNull
    ImageView imageView, @NonNull
    ConstraintLayout constraintLayout, @NonNull
    ImageView imageView2, @NonNull
    ProgressBar progressBar, @NonNull
    ImageView imageView3) {
        this.popupView = popupView;
        this.actionButton = button;
        this.titleText = textView;
        this.messageText = textView2;
        this.iconImage = imageView;
        this.contentLayout = constraintLayout;
        this.closeImage = imageView2;
        this.loadingBar = progressBar;
        this.badgeImage = imageView3;

    }

}
