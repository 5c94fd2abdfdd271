/*
 * Checks on Android package names: one tests a name's form against a pattern without asking the
 * system, the other asks the package manager whether that name is installed.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Package name checks.
 */
public abstract class AppUtils {

    /**
     * Two or more dot-separated segments, each starting with a letter: "a.b1_c" matches, while
     * "app" and "com.1x" do not.
     */
    private static final Pattern PACKAGE_NAME = Pattern.compile("[A-Za-z][A-Za-z0-9_]*(\\.[A-Za-z][A-Za-z0-9_]*)+");

    /**
     * True for a dotted name such as "com.example.app".
     */
    public static boolean isValidPackage(String packageName) {
        return !TextUtils.isEmpty(packageName) && PACKAGE_NAME.matcher(packageName).matches();
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown name ends here as false rather than throwing.
            return false;
        }
    }
}
