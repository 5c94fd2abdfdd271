package app.sharing;

import android.content.pm.ResolveInfo;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import touch.TouchDelegateBase;

/**
 * The button of one installed share target in the video share panel: a tap shares the video to
 * that target (the pair's first is the target's name) through the resolved app.
 */
public final class ShareTargetListener extends TouchDelegateBase {

    public final VideoSharePanel panel;
    public final Pair<?, ?> target;
    public final ResolveInfo info;

    public ShareTargetListener(VideoSharePanel panel, Pair<?, ?> target, ResolveInfo info) {
        this.panel = panel;
        this.target = target;
        this.info = info;
    }

    @Override
    public final void handleTouch(View view, MotionEvent event) {
        super.handleTouch(view, event);
        panel.shareTo((String) target.first, info);
    }
}
