/*
 * Sets how a window treats the system bars; applyToActivity only takes the activity's window and
 * hands on to applyToWindow. When the string resource 2132017542 equals a fixed string, the decor
 * keeps fitting system windows and the bars are left alone. Otherwise content draws edge to edge,
 * and an insets controller built on the given content view hides the system bars and lets a swipe
 * bring them back for a moment.
 */
package app.ui.window;

import app.coroutines.SharedInstances;
import app.coroutines.SuspendRunner;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.jvm.internal.Intrinsics;

public abstract class WindowUtils {

    public static final void applyToActivity(Activity activity, View contentView) {
        Intrinsics.checkNotNullParameter(contentView, "contentView");
        Window window = activity.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        applyToWindow(window, contentView);
    }

    public static final void applyToWindow(Window window, View contentView) {
        Intrinsics.checkNotNullParameter(contentView, "contentView");
        SuspendRunner shared = SharedInstances.shared;
        Context context = window.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        shared.getClass();
        if (Intrinsics.areEqual(context.getString(2132017542), "googleplayauto")) {
            WindowCompat.setDecorFitsSystemWindows(window, true);
        } else {
            WindowCompat.setDecorFitsSystemWindows(window, false);
            // The controller is built on the given content view.
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, contentView);
            controller.hide(WindowInsetsCompat.Type.systemBars());
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
    }

}
