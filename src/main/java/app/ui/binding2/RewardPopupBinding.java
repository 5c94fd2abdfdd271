/*
 * Binds the reward bubble's child views by looking each one up by id inside the given PopupView at
 * construction; bind only routes to the constructor, and getRoot returns that same PopupView.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixtenix.talkingfriends.R;
import com.ixtenix.talkingfriends.gui.PopupView;

/**
 * The reward bubble (layout popup), whose root is the PopupView itself.
 */
public final class RewardPopupBinding implements ViewBinding {
    @NonNull
    public final PopupView rootView;

    @NonNull
    public final View rewardContainer;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final ImageView rewardIcon;

    @NonNull
    public final TextView rewardAmount;

    @NonNull
    public final View videoIconSpace;

    @NonNull
    public final ImageView videoIcon;

    @NonNull
    public final View videoTextSpace;

    @NonNull
    public final TextView videoText;

    @NonNull
    public final ImageView closeButton;

    /**
     * The ids come from the com.ixtenix.talkingfriends R class, and findViewById returns null for
     * an id the view tree lacks, so the NonNull fields hold only when the popup's layout contains
     * all nine ids.
     */
    public RewardPopupBinding(@NonNull PopupView rootView) {
        this.rootView = rootView;
        this.rewardContainer = rootView.findViewById(R.id.rewardContainer);
        this.thumbnailImage = rootView.findViewById(R.id.thumbnailImage);
        this.rewardIcon = rootView.findViewById(R.id.rewardIcon);
        this.rewardAmount = rootView.findViewById(R.id.rewardAmount);
        this.videoIconSpace = rootView.findViewById(R.id.videoIconSpace);
        this.videoIcon = rootView.findViewById(R.id.videoIcon);
        this.videoTextSpace = rootView.findViewById(R.id.videoTextSpace);
        this.videoText = rootView.findViewById(R.id.videoText);
        this.closeButton = rootView.findViewById(R.id.closeButton);
    }

    /**
     * Takes a PopupView that is already inflated; nothing is inflated here and the view is not
     * added to any parent.
     */
    @NonNull
    public static RewardPopupBinding bind(@NonNull PopupView rootView) {
        return new RewardPopupBinding(rootView);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
