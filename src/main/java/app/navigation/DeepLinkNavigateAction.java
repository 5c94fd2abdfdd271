/*
 * Navigates a Navigator to a deep link URI, but only when the navigation graph has a matching deep
 * link. Otherwise invoke does nothing beyond marking visited.
 */
package app.navigation;

import Nd.s;

import android.net.Uri;

import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkRequest;

import navstate.NavStateHolder;
import kotlin.Unit;

public final class DeepLinkNavigateAction implements kotlin.jvm.functions.Function0 {
    public final String deepLink;
    public final Navigator owner;
    public final boolean markVisited;
    public final Integer popToId;

    public DeepLinkNavigateAction(String deepLink, Navigator navigator, boolean markVisited, Integer popToId) {
        this.deepLink = deepLink;
        this.owner = navigator;
        this.markVisited = markVisited;
        this.popToId = popToId;
    }

    @Override
    public final Object invoke() {
        String link = this.deepLink;
        s.f(link, "$deepLink");
        Navigator navigator = this.owner;
        s.f(navigator, "this$0");
        NavStateHolder navStateHolder = navigator.navState;
        // visited is set before the graph check, so it is marked even when the link does not match
        // and no navigation happens.
        if (navStateHolder != null && this.markVisited) {
            navStateHolder.visited = true;
        }
        NavDeepLinkRequest request = NavDeepLinkRequest.Builder.Companion.fromUri(Uri.parse(link)).build();
        NavController navController = navigator.navController;
        // A Navigator whose navController was never set fails here with a NullPointerException
        // from throw null.
        if (navController == null) {
            s.m("navController");
            throw null;
        }
        // For an unmatched link, setRequestCode is skipped too, which leaves the current entry's
        // saved state untouched. popToId is the value passed as the request code.
        if (navController.getGraph().hasDeepLink(request)) {
            Integer requestCode = this.popToId;
            if (requestCode != null) {
                navigator.resultHelper.setRequestCode(requestCode.intValue());
            }
            NavController navController2 = navigator.navController;
            if (navController2 == null) {
                s.m("navController");
                throw null;
            }
            navController2.navigate(request);
        }
        return Unit.INSTANCE;
    }
}
