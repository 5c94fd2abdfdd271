/*
 * View binding pairing a FrameLayout root with a single TextView; getRoot() returns the
 * FrameLayout, and the class only keeps the two references passed to its constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MessageBinding implements ViewBinding {
    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView messageText;

    public MessageBinding(@NonNull
    FrameLayout rootView, @NonNull
    TextView textView) {
        this.rootLayout = rootView;
        this.messageText = textView;

    }

}
