/*
 * Both kinds answer resolveSafeArea with a list of obstruction areas or null. Kind 1 answers at
 * once from the window's cutout. Kind 0 is a suspending search written by hand: a
 * ResolveSafeAreaContinuation frame keeps the activity, the orientation and the position in the
 * source list across suspensions, so a resumed call picks up where the suspended source left off.
 */
package display.cutout;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.insets.ObstructionsSource;
import app.orientation2.Orientation2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import obstruction.ObstructionArea;

/**
 * Kind 0 asks a list of sources in order and reports what the first one that knows of
 * obstructions gives. Kind 1 reads the display cutout from the window manager's current window
 * metrics (API 30 on); source then holds the app info, which it does not need.
 */
public final class WindowManagerObstructions implements ObstructionsSource {
    public final Object source;
    public final int kind;

    public WindowManagerObstructions(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object resolveSafeArea(Activity activity, Orientation2 orientation, kotlin.coroutines.Continuation continuation) {
        if (kind != 0) {
            return windowCutoutAreas(activity);
        }
        ResolveSafeAreaContinuation frame;
        // A frame is reused only if this method made it and its labelIndex sign bit is set; any
        // other continuation gets a new frame that wraps it.
        if (continuation instanceof ResolveSafeAreaContinuation
                && (((ResolveSafeAreaContinuation) continuation).labelIndex & Integer.MIN_VALUE) != 0) {
            // Resumed after a source suspended: its answer is in the frame.
            frame = (ResolveSafeAreaContinuation) continuation;
            frame.labelIndex -= Integer.MIN_VALUE;
        } else {
            frame = new ResolveSafeAreaContinuation(this, continuation);
        }
        // Label 0 is a first call, so the arguments and the iterator go into the frame. Otherwise
        // the suspended source's answer is in frame.result: a failure is rethrown, a non-null
        // answer ends the search, and null moves on to the sources still left.
        if (frame.labelIndex == 0) {
            frame.activity = activity;
            frame.orientation = orientation;
            frame.rectIterator = ((List) source).iterator();
        } else {
            Object result = frame.result;
            ResultKt.throwOnFailure(result);
            if (result != null) {
                return result;
            }
        }
        Iterator iterator = frame.rectIterator;
        while (iterator.hasNext()) {
            ObstructionsSource next = (ObstructionsSource) iterator.next();
            // Set before each call so that, if this source suspends, the resume takes the branch
            // that reads its answer.
            frame.labelIndex = 1;
            Object result = next.resolveSafeArea(frame.activity, frame.orientation, frame);
            // Suspension passes up to the caller, which later resumes this frame.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
            if (result != null) {
                return result;
            }
        }
        // Reached when the list is empty or every source answered null.
        return null;
    }

    private static List<ObstructionArea> windowCutoutAreas(Activity activity) {
        if (Build.VERSION.SDK_INT < 30) {
            return null;
        }
        WindowInsets insets = activity.getWindowManager().getCurrentWindowMetrics().getWindowInsets();
        DisplayCutout cutout = insets.getDisplayCutout();
        // No cutout, or one with no bounding rects, gives null rather than an empty list.
        if (cutout == null || cutout.getBoundingRects().isEmpty()) {
            return null;
        }
        List<ObstructionArea> areas = new ArrayList<>();
        for (Rect rect : cutout.getBoundingRects()) {
            areas.add(new ObstructionArea(rect.left, rect.top, rect.right, rect.bottom, false));
        }
        return areas;
    }
}
