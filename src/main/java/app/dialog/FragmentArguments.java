/*
 * A no-argument Kotlin function object that returns the arguments Bundle of the
 * ConfirmationDialogFragment it holds, and fails fast when that fragment has none.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixtenix.felis.ui.dialog.ConfirmationDialogFragment;

public final class FragmentArguments extends Lambda implements Function0 {
    public final ConfirmationDialogFragment fragment;


    public FragmentArguments(ConfirmationDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Fragment confirmationDialogFragment = fragment;
        Bundle arguments = confirmationDialogFragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        // Throws instead of returning null, so callers of invoke() always get a non-null Bundle.
        throw new IllegalStateException("Fragment " + confirmationDialogFragment + " has null arguments");
    }
}
