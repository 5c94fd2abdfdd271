/*
 * View binding over a FrameLayout root with an ImageButton and a TextView; getRoot() returns the
 * FrameLayout, and the constructor only stores the three references it is given.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CloseButtonBinding implements ViewBinding {
    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments go button first, then text; the differing types make a swap fail to compile.
     */
    public CloseButtonBinding(@NonNull
    FrameLayout rootView, @NonNull
    ImageButton imageButton, @NonNull
    TextView textView) {
        this.rootLayout = rootView;
        this.closeButton = imageButton;
        this.titleText = textView;

    }

}
