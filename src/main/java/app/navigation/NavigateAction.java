/*
 * Navigates a Navigator to a destination id with an arguments bundle, after optionally marking
 * navigation state visited and recording a request code.
 */
package app.navigation;

import Nd.s;

import android.os.Bundle;

import androidx.navigation.NavController;

import navstate.NavStateHolder;
import kotlin.Unit;

public final class NavigateAction implements kotlin.jvm.functions.Function0 {
    public final Bundle arguments;
    public final boolean dismissOnNavigate;
    public final int destinationId;
    public final Navigator owner;
    public final Integer popToId;

    public NavigateAction(int destinationId, Navigator owner, boolean dismissOnNavigate, Integer popToId, Bundle arguments) {
        this.destinationId = destinationId;
        this.owner = owner;
        this.dismissOnNavigate = dismissOnNavigate;
        this.popToId = popToId;
        this.arguments = arguments;
    }

    @Override
    public final Object invoke() {
        Navigator navigator = this.owner;
        s.f(navigator, "this$0");
        NavStateHolder navStateHolder = navigator.navState;
        // dismissOnNavigate is what sets visited, and the step is skipped when there is no
        // NavStateHolder.
        if (navStateHolder != null && this.dismissOnNavigate) {
            navStateHolder.visited = true;
        }
        // popToId is used as the request code and stored on the current entry before navigate, so
        // a result written to the previous entry reaches the screen that asked. It throws
        // IllegalArgumentException if the result helper lacks a NavController.
        Integer requestCode = this.popToId;
        if (requestCode != null) {
            navigator.resultHelper.setRequestCode(requestCode.intValue());
        }
        NavController navController = navigator.navController;
        if (navController == null) {
            s.m("navController");
            throw null;
        }
        navController.navigate(this.destinationId, this.arguments);
        return Unit.INSTANCE;
    }
}
