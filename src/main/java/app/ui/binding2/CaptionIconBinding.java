/*
 * View binding over a FrameLayout root holding one TextView and one ImageView; getRoot() hands
 * back that FrameLayout, and the other fields give direct access to the child views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CaptionIconBinding implements ViewBinding {
    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final ImageView iconImage;


    /**
     * Arguments go image before text, unlike the field order; the differing types make a swap fail
     * to compile.
     */
    public CaptionIconBinding(@NonNull
    FrameLayout rootView, @NonNull
    ImageView imageView, @NonNull
    TextView textView) {
        this.rootLayout = rootView;
        this.captionText = textView;
        this.iconImage = imageView;
        

    }

}
