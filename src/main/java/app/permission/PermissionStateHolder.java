/*
 * Starts the permission dialog and the system permission request, and keeps their state for the
 * saved-state registry. Each request is first stored as pendingRequest, then a navigation is
 * started and tagged with a RequestCodes value. navigation, and listener on the no-text path, must
 * be set before these methods run, or an UninitializedPropertyAccessException is thrown. saveState
 * puts pendingRequest and applicationSettingsOpened into a Bundle.
 */
package app.permission;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.savedstate.SavedStateRegistry;

import app.lifecycle.Destination;
import app.navigation.NavigateAction;
import app.navigation.Navigator;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionStateHolder implements SavedStateRegistry.SavedStateProvider {

    public Navigator navigation;

    public PermissionRequester listener;

    /**
     * Only the latest request is kept; each new dialog or system request overwrites the previous
     * one.
     */
    public PermissionRequest pendingRequest;

    /**
     * Written to the saved Bundle by saveState next to pendingRequest.
     */
    public boolean applicationSettingsOpened;

    /**
     * Built with a reference to this holder.
     */
    public final PermissionResultListener resultListener = new PermissionResultListener(this);

    /**
     * Returns the listener to code outside this class. It can be null before the listener is
     * assigned.
     */
    public static final PermissionListener access$getListener$p(PermissionStateHolder holder) {
        return holder.listener;
    }

    public final void showFixItDialog(FragmentActivity activity, PermissionRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        Permission permission = request.permission;
        // A permission with no text resource skips the dialog and goes straight to the listener,
        // with both flags false.
        Number textId = permission.textId;
        if (textId != null) {
            int intValue = textId.intValue();
            String iconName = permission.iconName;
            // A null icon name gives icon id 0. getIdentifier also returns 0 when no drawable of
            // that name exists in the package.
            Bundle bundle = new PermissionDialogFragmentArgs(intValue,
                    iconName != null
                    ? activity.getResources().getIdentifier(iconName, "drawable", activity.getPackageName()) : 0,
                    2132017635, 2132017632).toBundle();
            // Set only on the dialog path; the no-text path leaves pendingRequest unchanged.
            this.pendingRequest = request;
            Navigator navigator = this.navigation;
            if (navigator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navigation");
                throw null;
            }
            Integer requestCode = RequestCodes.access$getREQ_CODE_FIX_IT_DIALOG$p();
            // The fix-it request code tags this navigation, so its result can be told apart from
            // the other RequestCodes values.
            navigator.navigate(new NavigateAction(2131427784, navigator, true, requestCode, bundle));
        } else {
            PermissionRequester permissionRequester = this.listener;
            if (permissionRequester == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
            permissionRequester.dispatchRequest(request, false, false);
        }
    }

    public final void requestSystemPermission(FragmentActivity context, PermissionRequest request) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(request, "request");
        // Stored before navigating, so a saveState run while the system prompt is open still
        // includes the request.
        this.pendingRequest = request;
        String string = context.getString(2132017566);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String deepLink = string.replace("{manifestPermission}", request.permission.manifestPermission);
        Navigator navigator = this.navigation;
        if (navigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigation");
            throw null;
        }
        // Navigates for a result tagged with the system-permission request code.
        navigator.navigateForResult(new Destination.DeepLinkDestination(deepLink, true), RequestCodes.access$getREQ_CODE_SYSTEM_PERMISSION$p());
    }

    @Override
    public final Bundle saveState() {
        // A null pendingRequest is saved as a null entry. A non-null value must be a type bundleOf
        // accepts, or bundleOf throws IllegalArgumentException.
        Pair pendingRequestPair = new Pair("pendingRequest", this.pendingRequest);
        return BundleKt.bundleOf(pendingRequestPair, new Pair("applicationSettingsOpened", Boolean.valueOf(this.applicationSettingsOpened)));
    }
}
