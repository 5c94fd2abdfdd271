/*
 * Dagger factory that builds a new RestApiClient on every get call. It wraps the REST API and
 * common-parameter providers in DoubleCheck lazies and resolves the dispatcher at once. The lazies
 * put off creating those two dependencies until the client first asks for them, and each resolves
 * at most once per client.
 */
package app.service;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RestApiClientProvider implements dagger.internal.Factory {

  public final dagger.internal.Provider restApiProvider;
  public final javax.inject.Provider commonParamsProvider;
  public final javax.inject.Provider dispatcherProvider;

  public RestApiClientProvider(dagger.internal.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3) {
    restApiProvider = provider;
    commonParamsProvider = provider2;
    dispatcherProvider = provider3;
  }

  @Override
  public Object get() {
    dagger.Lazy preferenceStore = dagger.internal.DoubleCheck.lazy(restApiProvider);
    dagger.Lazy preferenceStore2 = dagger.internal.DoubleCheck.lazy(commonParamsProvider);
    CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) dispatcherProvider.get();
    return new RestApiClient(preferenceStore, preferenceStore2, coroutineDispatcher);
  }
}
