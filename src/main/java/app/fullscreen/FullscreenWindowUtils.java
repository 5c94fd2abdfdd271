/*
 * applyEdgeToEdge stops the decor view fitting system windows, installs a WindowInsetsApplier to
 * pad the layout and hide bars, then requests insets so that listener runs.
 */
package app.fullscreen;

import android.view.Window;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

public abstract class FullscreenWindowUtils {

	public static final void applyEdgeToEdge(Window window, LinearLayout linearLayout) {
		Intrinsics.checkNotNullParameter(window, "<this>");
		ViewCompat.setFitsSystemWindows(window.getDecorView(), false);
		window.getDecorView().setOnApplyWindowInsetsListener(new WindowInsetsApplier(window, linearLayout));
		ViewCompat.requestApplyInsets(window.getDecorView());
	}

}
