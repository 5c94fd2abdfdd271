/*
 * Stand-in for static code the shrinker moved under Tencent's name (com.qq.e.comm.plugin.h0.m):
 * Retrofit's completable-future call adapter ends a call through these, p on failure and r with
 * the response.
 */
package com.qq.e.comm.plugin.h0;

import java.util.concurrent.CompletableFuture;

import retrofit2.Response;

public final class m {
    private m() {
    }

    public static void p(CompletableFuture future, Throwable throwable) {
        future.completeExceptionally(throwable);
    }

    public static void r(CompletableFuture future, Response response) {
        future.complete(response);
    }
}
