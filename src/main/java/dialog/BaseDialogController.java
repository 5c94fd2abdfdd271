/*
 * Keeps a shown flag for a dialog controller and hands the real work to the Internal hooks a
 * subclass implements. show and hide run their hook only when the state changes. cancel and
 * onBackPressed reach their hook only while shown, and canShow is false once shown.
 */
package dialog;

import android.app.Dialog;

public abstract class BaseDialogController implements DialogController {
    private boolean shown = false;
    private Dialog dialog;

    @Override
    public boolean canShow() {
        if (this.shown) return false;
        return canShowInternal();
    }

    @Override
    public boolean isShown() {
        return this.shown;
    }

    @Override
    public void show() {
        if (this.shown) return;
        showInternal();
        // The flag is set only after showInternal returns, so a hook that throws leaves the
        // controller not shown.
        this.shown = true;
    }

    @Override
    public void hide() {
        if (!this.shown) return;
        hideInternal();
        this.shown = false;
    }

    public abstract boolean canShowInternal();

    public abstract void showInternal();

    public abstract void hideInternal();

    @Override
    public void cancel() {
        if (!this.shown) return;
        cancelInternal();
    }

    public abstract void cancelInternal();

    @Override
    public boolean onBackPressed() {
        if (!this.shown) return false;
        return onBackPressedInternal();
    }

    public abstract boolean onBackPressedInternal();

    public Dialog getDialog() {
        return dialog;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }
}
