package app.launcher;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/**
 * Opens an app that is already installed, by its package name.
 */
public final class LinkPackageInstaller {
    private LinkPackageInstaller() {
    }

    /**
     * Starts the app's launcher activity; false when no such app (or no launcher activity) is
     * installed, or it cannot be started, so the caller can open its link instead.
     */
    public static boolean openApp(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
