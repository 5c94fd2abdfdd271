/*
 * Insets listener that pads a layout clear of the system bars and display cutout and keeps the
 * window's system bars hidden. It hides them through the insets controller on API 30 and later and
 * through system UI visibility flags before that, adds and clears window flags on one manufacturer
 * matched by name, and then passes the insets on to the view's default handling.
 */
package app.fullscreen;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.LinearLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WindowInsetsApplier implements View.OnApplyWindowInsetsListener {
	public final Window window;
	public final LinearLayout layout;

	public WindowInsetsApplier(Window window, LinearLayout layout) {
		this.window = window;
		this.layout = layout;
	}

	@Override
	public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
		Intrinsics.checkNotNullParameter(view, "view");
		Intrinsics.checkNotNullParameter(windowInsets, "windowInsets");
		WindowInsetsCompat windowInsetsCompat = WindowInsetsCompat.toWindowInsetsCompat(windowInsets);
		Intrinsics.checkNotNullExpressionValue(windowInsetsCompat, "toWindowInsetsCompat(...)");
		Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
		Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
		Insets cutoutInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.displayCutout());
		Intrinsics.checkNotNullExpressionValue(cutoutInsets, "getInsets(...)");
		// Each side takes the larger inset. Example: bar top 63 and cutout top 80 give top padding
		// 80; a side with no cutout keeps its bar inset.
		int left = Math.max(insets.left, cutoutInsets.left);
		int top = Math.max(insets.top, cutoutInsets.top);
		int right = Math.max(insets.right, cutoutInsets.right);
		int bottom = Math.max(insets.bottom, cutoutInsets.bottom);
		LinearLayout linearLayout = layout;
		// A null layout skips the padding, but the bars are still hidden below.
		if (linearLayout != null) {
			linearLayout.setPadding(left, top, right, bottom);
		}
		Window window = this.window;
		WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(window, window.getDecorView());
		Intrinsics.checkNotNullExpressionValue(windowInsetsController, "getInsetsController(...)");
		if (Build.VERSION.SDK_INT >= 30) {
			windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
			windowInsetsController.setSystemBarsBehavior(2);
		} else {
			window.getDecorView().setSystemUiVisibility(5894);
		}

		// The manufacturer match ignores case.
		if (StringsKt.equals(Build.MANUFACTURER, "Huawei", true)) {
			window.setFlags(512, 512);
			window.clearFlags(201326592);
		}
		// The original, unchanged insets go to the view, so nothing is consumed here.
		return view.onApplyWindowInsets(windowInsets);
	}
}
