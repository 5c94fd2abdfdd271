/*
 * Keeps direct references to the views of one data-screen frame so callers reach them without
 * looking each one up. inflate builds the frame from its layout and hands it to bind. bind finds
 * each required child and builds the binding only when all five are present; if any is missing it
 * throws instead. The progress bar sits in a nested LoadingState holder rather than directly on
 * the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtenix.talkingginger.R;

/**
 * The views of a data screen's frame (layout fragment_layout): background, the container the
 * screen's own content goes into, the error content with its retry button, and the loading state.
 */
public final class FragmentLayoutBinding implements ViewBinding {
    /**
     * getRoot returns this frame. bind casts whatever root it is given to FrameLayout, so a root
     * of another type fails with a ClassCastException.
     */
    private final FrameLayout rootView;
    public final View background;
    public final FrameLayout contentContainer;
    public final FrameLayout content;
    public final Button extraButton;
    public final LoadingState loadingState;

    /** The loading state's views. */
    public static final class LoadingState {
        public final ProgressBar loadingView;

        LoadingState(ProgressBar loadingView) {
            this.loadingView = loadingView;
        }
    }

    private FragmentLayoutBinding(FrameLayout rootView, View background, FrameLayout contentContainer, FrameLayout content, Button extraButton, LoadingState loadingState) {
        this.rootView = rootView;
        this.background = background;
        this.contentContainer = contentContainer;
        this.content = content;
        this.extraButton = extraButton;
        this.loadingState = loadingState;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * attachToRoot is false, so the parent only supplies layout params and the caller must add
     * getRoot() to a parent itself. With a null parent, the root gets no params from a parent.
     */
    public static FragmentLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent) {
        return bind(inflater.inflate(R.layout.fragment_layout, parent, false));
    }

    /**
     * Looks the views up in a fixed order: background, content container, content, extra button,
     * loading view. id always holds the last id tried, so the exception names the first missing
     * view; for example, if content is missing, the message carries dataContent's resource name.
     */
    public static FragmentLayoutBinding bind(View rootView) {
        int id = R.id.dataBackground;
        View background = ViewBindings.findChildViewById(rootView, id);
        if (background != null) {
            id = R.id.dataContentContainer;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer != null) {
                id = R.id.dataContent;
                FrameLayout content = ViewBindings.findChildViewById(rootView, id);
                if (content != null) {
                    id = R.id.dataExtraButton;
                    Button extraButton = ViewBindings.findChildViewById(rootView, id);
                    if (extraButton != null) {
                        id = R.id.dataLoadingView;
                        ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
                        if (loadingView != null) {
                            return new FragmentLayoutBinding((FrameLayout) rootView, background, contentContainer, content, extraButton, new LoadingState(loadingView));
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
