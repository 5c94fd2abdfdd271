package app.insets;

import android.app.Activity;

import app.orientation2.Orientation2;

/**
 * A source of the screen areas that something covers (cutouts, bars). resolveSafeArea is a
 * suspending call: it returns the list of obstruction.ObstructionArea, null when the source knows
 * of none, or the suspension marker.
 */
public interface ObstructionsSource {
    Object resolveSafeArea(Activity activity, Orientation2 orientation, kotlin.coroutines.Continuation continuation);
}
