/*
 * Entry point for permission checks. isGranted forwards to PermissionUtils.hasPermission, and a
 * lazily built component is exposed through an accessor.
 */
package app.permission;

import android.content.Context;

import app.adprovider.ServiceFactory;

import kotlin.jvm.internal.Intrinsics;

public abstract class Permissions {

    public static final PermissionChecker Companion = new PermissionChecker(null);

    /**
     * Built on first access and then cached. kotlin.Lazy's default mode synchronizes that first
     * build across threads.
     */
    public static final kotlin.Lazy componentDelegate = kotlin.LazyKt.lazy(new ServiceFactory(16));

    public static final boolean isGranted(Context context, Permission permission) {
        Intrinsics.checkNotNullParameter(context, "context");
        return PermissionUtils.hasPermission(context, permission);
    }

    public static final kotlin.Lazy access$getComponent$delegate$cp() {
        return componentDelegate;
    }
}
