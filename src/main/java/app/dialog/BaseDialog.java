/*
 * Lets only one dialog built on this class be on screen at a time, using a static flag that show()
 * sets and dismiss() clears. Window settings from WindowUtils are applied before each show and
 * again whenever the window gains focus.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import app.ui.window.WindowUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseDialog extends Dialog {
    /**
     * Shared by every subclass; while it is true, show() returns at once without touching the
     * window.
     */
    public static final AtomicBoolean showing = new AtomicBoolean(false);

    public BaseDialog(Context context) {
        super(context, 2132083556);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        showing.set(false);
    }

    @Override
    public final void onWindowFocusChanged(boolean paramBoolean) {
        super.onWindowFocusChanged(paramBoolean);

        if (paramBoolean) {
            Window window = this.getWindow();
            WindowUtils.applyToWindow(window, window.getDecorView());
        }
    }

    @Override
    public final void show() {
        if (showing.get()) return;

        // Not focusable while showing, so applying the window settings does not steal focus.
        getWindow().setFlags(8, 8);

        Window window = this.getWindow();
        WindowUtils.applyToWindow(window, window.getDecorView());

        // If super.show() throws, the exception is dropped and the flag stays false. The
        // not-focusable flag is cleared either way.
        try {
            super.show();
            showing.set(true);
        } catch (Exception e) {
        }

        getWindow().clearFlags(8);
    }
}
