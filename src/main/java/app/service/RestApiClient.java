/*
 * Client that sends GET and POST calls through a RestApi resolved on first use, and holds a lazy
 * source of common query parameters and a dispatcher. The static _access helpers take the client,
 * URL, optional JSON body, two maps and a continuation, and hand the continuation through to the
 * RestApi call.
 */
package app.service;

import kotlin.coroutines.Continuation;

import Nd.s;

import kotlinx.coroutines.CoroutineDispatcher;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class RestApiClient extends RestStreamClient implements ExternalNetworkingService {

  /**
   * The RestApi is resolved only when a helper first calls get; RestApiClientProvider wraps it in
   * DoubleCheck so it resolves once per client.
   */
  public final dagger.Lazy restApi;
  public final dagger.Lazy commonQueryParams;
  public final CoroutineDispatcher dispatcher;

  public RestApiClient(dagger.Lazy preferenceStore, dagger.Lazy preferenceStore2, CoroutineDispatcher coroutineDispatcher) {
    s.f(preferenceStore, "restApi");
    s.f(preferenceStore2, "commonQueryParamsProvider");
    s.f(coroutineDispatcher, "dispatcher");
    restApi = preferenceStore;
    commonQueryParams = preferenceStore2;
    dispatcher = coroutineDispatcher;
  }

  public static final Object _access$get(RestApiClient client, String url, String jsonBody, Map firstMap, Map secondMap, Continuation continuation) {
    // A GET carries no body, so any non-null jsonBody is rejected with IllegalStateException
    // before the API is touched.
    if (jsonBody != null) {
      throw new IllegalStateException("Non-body HTTP method cannot contain jsonBody.");
    }
    return ((RestApi) client.restApi.get()).get(url, secondMap, firstMap, continuation);
  }

  public static final Object _access$post(RestApiClient client, String url, String jsonBody, Map firstMap, Map secondMap, Continuation continuation) {
    dagger.Lazy api = client.restApi;
    Object response;
    // A non-null jsonBody is sent as an application/json request body through postWithBody; a null
    // body uses the plain post.
    if (jsonBody != null) {
      MediaType mediaType = MediaType.parse("application/json");
      RequestBody body = RequestBody.create(jsonBody, mediaType);
      response = ((RestApi) api.get()).postWithBody(url, secondMap, firstMap, body, continuation);
    } else {
      response = ((RestApi) api.get()).post(url, secondMap, firstMap, continuation);
    }
    return response;
  }
}
