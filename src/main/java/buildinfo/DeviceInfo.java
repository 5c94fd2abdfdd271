package buildinfo;

import android.os.Build;

/**
 * Facts about the device the app runs on.
 */
public final class DeviceInfo {
    /**
     * The device's model name, such as "ONEPLUS A6003".
     */
    public static String getModel() {
        return Build.MODEL;
    }
}
