/*
 * Dialog whose show sets window flag 8, applies WindowUtils' system-bar setup to the window and
 * its decor view, shows, then clears flag 8 afterwards, so the flag is in place while the window
 * first appears. Mode 0 calls getWindow directly; any other mode checks for a null window and
 * throws IllegalStateException. The one-argument constructor uses mode 0 and the default theme.
 */
package app.ui.window;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;


public class FullscreenDialog extends Dialog {
	
	public final int mode;

	public FullscreenDialog(Context context, int themeResId, int mode) {
		super(context, themeResId);
		this.mode = mode;
	}

	@Override // android.app.Dialog
	public void show() {
		switch (mode) {
			case 0:
				Window window = getWindow();
				getWindow().setFlags(8, 8);
				WindowUtils.applyToWindow(window, window.getDecorView());
				super.show();
				getWindow().clearFlags(8);
				break;
			default:
				Window window2 = getWindow();
				if (window2 == null) {
					throw new IllegalStateException("Required value was null.");
				}
				window2.setFlags(8, 8);
				View decorView = window2.getDecorView();
				Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
				WindowUtils.applyToWindow(window2, decorView);
				super.show();
				window2.clearFlags(8);
				break;
		}
	}

	public FullscreenDialog(Context context) {
		super(context);
		this.mode = 0;
	}
}
