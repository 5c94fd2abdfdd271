package app.service;

import ae.E_2;

/**
 * Builds a new RestApiClient on each get(); only the dispatcher is fetched right away.
 */
public final class RestApiClientProvider implements sd.c {

  public final sd.e_2 restApiProvider;
  public final ud.a_2 commonParamsProvider;
  public final ud.a_2 dispatcherProvider;

  public RestApiClientProvider(sd.e_2 provider, ud.a_2 provider2, ud.a_2 provider3) {
    restApiProvider = provider;
    commonParamsProvider = provider2;
    dispatcherProvider = provider3;
  }

  @Override
  public Object get() {
    rd.a_2 preferenceStore = sd.b_2.b(restApiProvider);
    rd.a_2 preferenceStore2 = sd.b_2.b(commonParamsProvider);
    E_2 coroutineDispatcher = (E_2) dispatcherProvider.get();
    return new RestApiClient(preferenceStore, preferenceStore2, coroutineDispatcher);
  }
}
