package com.vivo.ad.nativead;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * Not part of the vivo SDK: the shrinker moved code it had pulled out of several of the
 * project's methods (outlined code) into this class. Each method does what its callers had
 * inline, through the Kotlin and kotlinx libraries.
 */
public final class i {
    private i() {
    }

    /**
     * A scope on the given dispatcher with its own supervisor job; parent, mask and unused are
     * the default-argument form of SupervisorJob (mask bit 1: no parent).
     */
    public static CoroutineScope h(CoroutineDispatcher dispatcher, String paramName, Job parent, int mask, Object unused) {
        Intrinsics.checkNotNullParameter(dispatcher, paramName);
        return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob((mask & 1) != 0 ? null : parent).plus(dispatcher));
    }

    public static String j(String prefix, Object value) {
        return prefix + value;
    }

    /** Checks the value the expression gave, then starts the list the caller fills. */
    public static ArrayList k(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
        return new ArrayList();
    }
}
