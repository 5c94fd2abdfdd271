/*
 * Applies WindowUtils' system-bar setup for an activity's content view and remembers that view.
 * Below API 30 it also registers a mode 0 SystemUiVisibilityListener that reapplies the setup on
 * each visibility change; that listener needs contentView, which is set before it is registered.
 */
package app.ui.window;

import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SystemUiController {

    public View contentView;
    public final AppCompatActivity activity;

    public SystemUiController(AppCompatActivity activity) {
        this.activity = activity;
    }

    public final void applyContentView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        contentView = view;
        AppCompatActivity activity = this.activity;
        WindowUtils.applyToActivity(activity, view);
        if (Build.VERSION.SDK_INT < 30) {
            activity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
                    new SystemUiVisibilityListener(this, 0));
        }
    }

}
