package app.sharing;

import android.view.View;
import android.widget.ImageView;

import app.ui.binding2.PanelBinding;

import dialog.TransitionState;

/**
 * The share panel's progress view while a video is prepared for sharing: the target's icon, the
 * progress bar and its text. Activating it shows the view and deactivating hides it; the panel
 * hides its content list meanwhile and shows it again after.
 */
public final class ProgressWidget extends TransitionState {

    public final VideoSharePanel panel;
    public final PanelBinding binding;
    public final ImageView iconView;

    public ProgressWidget(VideoSharePanel panel, PanelBinding binding) {
        super(0);
        this.panel = panel;
        this.binding = binding;
        this.iconView = binding.content.progressContentBinding.previewImage;
    }

    @Override
    public boolean canActivate() {
        binding.content.progressContentBinding.rootLayout.setVisibility(View.VISIBLE);
        return true;
    }

    @Override
    public void onDeactivate() {
        binding.content.progressContentBinding.rootLayout.setVisibility(View.GONE);
    }

    /**
     * Takes the progress view down once the video is ready.
     */
    public void dismiss() {
        deactivate();
    }
}
