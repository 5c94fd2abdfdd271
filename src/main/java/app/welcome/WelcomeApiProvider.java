/*
 * Dagger factory that takes a Retrofit from its ComponentProvider and creates the ApiService
 * interface from it on each get. The provider must carry id 0 or 9, the two ids that return a
 * Retrofit.
 */
package app.welcome;

import kotlin.jvm.internal.Intrinsics;

import app.zalvotor.ApiService;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class WelcomeApiProvider implements Factory {
    public final ComponentProvider retrofitProvider;

    public WelcomeApiProvider(ComponentProvider componentProvider) {
        this.retrofitProvider = componentProvider;
    }

    @Override
    public Object get() {
        Object create = ((Retrofit) this.retrofitProvider.get()).create(ApiService.class);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return (ApiService) create;
    }
}
