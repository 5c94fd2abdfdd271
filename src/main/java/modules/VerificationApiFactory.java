/*
 * A Dagger factory whose get casts the provider's object to Q_2, passes ReceiptVerificationApi's
 * class to its b method, and returns the result as that API type; nothing is cached between calls.
 */
package modules;

import app.inject.ModuleProvider;

import billing3.ReceiptVerificationApi;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Q_2;

/**
 * Creates the verification server's API from the component's Retrofit on every get.
 */
public final class VerificationApiFactory implements dagger.internal.Factory {
    public final ModuleProvider retrofitProvider;

    public VerificationApiFactory(ModuleProvider retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        Object create = ((Q_2) this.retrofitProvider.get()).b(ReceiptVerificationApi.class);
        // A null result throws a NullPointerException here that names the call as create(...).
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return (ReceiptVerificationApi) create;
    }
}
