/*
 * Builds the shared-preferences keys used by the permission coroutines, and decides whether a
 * permission counts as held. Both keys embed the manifest permission name, so each permission has
 * its own count entry and granted entry. hasPermission applies fixed rules to some enum ordinals
 * and asks the system only when no rule gives an answer.
 */
package app.permission;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

import app.buildinfo.AppLifecycleTracker;
import felis.di.ServiceLocator;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public abstract class PermissionUtils {

    /**
     * Shared single instances of the two dagger factories.
     */
    public static final PermissionHolderFactory stateHolderFactory = new PermissionHolderFactory();

    public static final PermissionArgumentsFactory argumentsFactory = new PermissionArgumentsFactory();

    public static final String requestCountKey(Permission permission) {
        Intrinsics.checkNotNullParameter(permission, "<this>");
        // For example, "android.permission.CAMERA" gives
        // "systemPermissionRequestCount_android.permission.CAMERA". Locale.ROOT keeps the key the
        // same under every device locale.
        return String.format(Locale.ROOT, "systemPermissionRequestCount_%s", Arrays.copyOf(new Object[]{permission.manifestPermission}, 1));
    }

    public static final String grantedKey(Permission permission) {
        Intrinsics.checkNotNullParameter(permission, "<this>");
        // Follows the same pattern with the prefix "systemPermissionGranted_", so the two keys for
        // one permission never collide.
        return String.format(Locale.ROOT, "systemPermissionGranted_%s", Arrays.copyOf(new Object[]{permission.manifestPermission}, 1));
    }

    public static final boolean hasPermission(Context context, Permission permission) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(permission, "permission");
        int ordinal = permission.ordinal();
        // some permissions are decided without asking the system
        Boolean bool = null;
        // Ordinal 0 is false only when the compliance device info disallows "camera", and goes to
        // the system check otherwise. Ordinal 2 is true below API 33, and ordinal 4 is true above
        // API 28. Every other case falls through to the system check.
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal == 4 && Build.VERSION.SDK_INT > 28) {
                    bool = Boolean.TRUE;
                }
            } else if (Build.VERSION.SDK_INT < 33) {
                bool = Boolean.TRUE;
            }
        } else if (!((AppLifecycleTracker) ServiceLocator.getComplianceState()).deviceInfo.isAllowed("camera")) {
            bool = Boolean.FALSE;
        }
        if (bool != null) {
            return bool.booleanValue();
        }
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held. A denied
        // permission returns -1, so this line yields false.
        return ContextCompat.checkSelfPermission(context, permission.manifestPermission) == 0;
    }
}
