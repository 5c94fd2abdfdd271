/*
 * Supplies the argument Bundle of a PermissionDialogFragment when asked. It throws
 * IllegalStateException if the fragment has no arguments.
 */
package app.permission;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixtenix.felis.permissions.PermissionDialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PermissionDialogArgumentsProvider extends Lambda implements Function0 {

    public final PermissionDialogFragment fragment;

    public PermissionDialogArgumentsProvider(PermissionDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Reads the arguments at call time, not at construction, so the fragment may receive them
     * after this provider is built.
     */
    @Override
    public Object invoke() {
        Fragment fragment = this.fragment;
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
        return arguments;
    }
}
