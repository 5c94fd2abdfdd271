/*
 * View binding for a ConstraintLayout-rooted progress screen: inflate() builds the layout detached
 * from any parent, looks up each child by id, and passes them positionally to the constructor,
 * which keeps the root, an overlay view, a progress bar and four TextViews.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixtenix.talkingginger.R;

public final class ProgressLayoutBinding implements ViewBinding {
    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View overlayView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView retryButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView footerText;

    public ProgressLayoutBinding(@NonNull
    ConstraintLayout rootView, @NonNull
    ConstraintLayout parent, @NonNull
    TextView textView, @NonNull
    ImageView imageView, @NonNull
    View view, @NonNull
    ProgressBar progressBar, @NonNull
    TextView title, @NonNull
    TextView body, @NonNull
    TextView footer) {
        this.rootLayout = rootView;
        this.retryButton = textView;
        this.overlayView = view;
        this.progressBar = progressBar;
        this.titleText = title;
        this.bodyText = body;
        this.footerText = footer;

    }

    @NonNull
    public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the root's layout_ attributes give no
        // LayoutParams and the caller must add getRoot() to a container; the layout's root must be
        // a ConstraintLayout or the cast throws.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.progress_layout, null, false);
        // Ids map by position: progress_layout_loading becomes titleText, progress_layout_warning
        // bodyText and progress_layout_exit footerText; findViewById returns null for an id absent
        // from the layout.
        return new ProgressLayoutBinding(root, root.findViewById(R.id.progress_layout_content),
                root.findViewById(R.id.progress_layout_retry), root.findViewById(R.id.progress_layout_icon),
                root.findViewById(R.id.progress_layout_overlay), root.findViewById(R.id.progress_layout_progress),
                root.findViewById(R.id.progress_layout_loading), root.findViewById(R.id.progress_layout_warning),
                root.findViewById(R.id.progress_layout_exit));
    }

}
