/*
 * View binding pairing a FrameLayout root with an ImageView and a TextView; getRoot() returns the
 * FrameLayout, and the constructor only keeps the references passed in.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IconLabelBinding implements ViewBinding {
    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    /**
     * The image comes before the text; since the types differ, passing them the other way round
     * does not compile.
     */
    public IconLabelBinding(@NonNull
    FrameLayout rootView, @NonNull
    ImageView imageView, @NonNull
    TextView textView) {
        this.rootLayout = rootView;
        this.iconImage = imageView;
        this.labelText = textView;

    }

}
