package screen;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

/**
 * Reads the orientation an activity declares in the manifest.
 */
public abstract class OrientationHelper {
    /**
     * The declared screenOrientation of the activity, or null when it declares none or cannot be
     * looked up.
     */
    public static Integer getAppOrientation(Activity activity) {
        try {
            ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0);
            if (info.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                return null;
            }
            return info.screenOrientation;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
