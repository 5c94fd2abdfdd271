/*
 * A touch area whose gesture chain is driven by TouchDispatcher, placed using the activity's
 * scaling factors. When the static current is non-null, TouchDispatcher sends every pointer to
 * that view instead of hit-testing.
 */
package app.gesture;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import app.popup.Margins;
import com.ixtenix.talkingfriends.FriendsBaseActivity;
import com.ixtenix.talkingginger.TalkingGingerApplication;

public final class GestureView extends View {
    public static GestureView current;
    public Gesture gesture;
    /**
     * Hold time in ms, fixed at 200. DragGesture uses it as the long-press delay and, plus 100 ms,
     * as the tap time limit.
     */
    public final int holdDelay;

    public GestureView(Context context) {
        super(context);
        this.holdDelay = 200;
        setHapticFeedbackEnabled(false);
        setSoundEffectsEnabled(false);
    }

    public Gesture getGesture() {
        return this.gesture;
    }

    /**
     * Reads right and bottom as width and height, not as edges. Each value is multiplied by
     * origVsFixedRatio times imgRatio, and the margins also get the activity's offsets; for
     * example, with ratios 1.5 and 2, a right of 100 gives a width of 300. getLayoutParams must
     * return RelativeLayout.LayoutParams, or the cast throws.
     */
    public void setGeom(Margins margins) {
        int left = margins.left;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        FriendsBaseActivity friendsBaseActivity = TalkingGingerApplication.activity;
        layoutParams.width = (int) (margins.right * friendsBaseActivity.origVsFixedRatio * friendsBaseActivity.imgRatio);
        layoutParams.height = (int) (margins.bottom * friendsBaseActivity.origVsFixedRatio * friendsBaseActivity.imgRatio);
        layoutParams.leftMargin = (int) (left * friendsBaseActivity.origVsFixedRatio * friendsBaseActivity.imgRatio + friendsBaseActivity.unNormalisedLeftMarginDelta);
        layoutParams.topMargin = (int) (margins.top * friendsBaseActivity.origVsFixedRatio * friendsBaseActivity.imgRatio + friendsBaseActivity.unNormalisedTopMarginDelta);
    }

    public void setGesture(Gesture gesture) {
        this.gesture = gesture;
    }
}
