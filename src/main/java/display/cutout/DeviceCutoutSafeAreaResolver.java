/*
 * Gives a single fixed cutout area for three known device models, adjusted to the current
 * orientation and display size, and returns null for any other model. CutoutSafeAreaResolver skips
 * two of these models, so they are covered only here.
 */
package display.cutout;

import android.app.Activity;

import app.buildinfo.AppInfoProvider;
import app.buildinfo.AppLifecycleTracker;
import buildinfo.DeviceInfo;

import java.util.List;

import app.coroutines.DisplaySize;

import obstruction.ObstructionArea;

import app.orientation2.Orientation2;

import app.insets.ObstructionsSource;

import util.ContinuationUtils;

import window.WindowMetricsUtils;

public final class DeviceCutoutSafeAreaResolver implements ObstructionsSource {
    public final AppInfoProvider environment;

    static {
        new DeviceCutoutCompanion(null);
    }

    public DeviceCutoutSafeAreaResolver(AppInfoProvider appInfoProvider) {
        this.environment = appInfoProvider;
    }

    @Override
    public final Object resolveSafeArea(Activity activity, Orientation2 orientation2, kotlin.coroutines.Continuation continuation) {
        List list;
        AppInfoProvider appInfoProvider = this.environment;
        // null check on the device info holder
        ((AppLifecycleTracker) appInfoProvider).deviceInfo.getClass();
        String str = DeviceInfo.getModel();
        ObstructionArea obstructionArea = null;
        // The hash only narrows the model down, and the equals call confirms the match, since
        // different strings can share a hash code.
        int iHashCode = str.hashCode();
        if (iHashCode != -1938304499) {
            if (iHashCode != 1311329982) {
                if (iHashCode == 1311330013 && str.equals("ONEPLUS A6013")) {
                    // Coordinates follow left, top, right, bottom order; this model's area has
                    // zero width, spanning 0 to 0 horizontally.
                    obstructionArea = new ObstructionArea(0, 0, 0, 80, false);
                }
            } else if (str.equals("ONEPLUS A6003")) {
                obstructionArea = new ObstructionArea(362, 0, 718, 80, false);
            }
        } else if (str.equals("PEUM00")) {
            obstructionArea = new ObstructionArea(1821, 0, 1920, 153, false);
        }
        if (obstructionArea != null) {
            // The fixed area is passed to rotateArea together with the display size and
            // orientation, and the single result is wrapped in a one-element list.
            DisplaySize displaySizeS = WindowMetricsUtils.getDisplaySize(WindowMetricsUtils.getDisplay(activity));
            list = ContinuationUtils.listOf(ContinuationUtils.rotateArea(displaySizeS, orientation2, obstructionArea));
        } else {
            list = null;
        }
        return list;
    }
}
