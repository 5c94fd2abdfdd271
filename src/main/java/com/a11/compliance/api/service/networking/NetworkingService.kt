package com.a11.compliance.api.service.networking

import app.service.HttpMethod

/**
 * Only method and url are required. The response is typed Any?, so callers must check what they
 * get back.
 */
interface NetworkingService {
  /**
   * Make HTTP network requests.
   *
   * @param method HTTP method for request.
   * @param url HTTP url for request.
   * @param query HTTP query for request.
   * @param headers HTTP headers for HTTP requests.
   * @param extras HTTP extras for HTTP requests.
   * @param body HTTP body for POST, PUT, PATCH, and etc. HTTP requests.
   * @return HTTP response.
   */
  suspend fun fetch(
    method: HttpMethod,
    url: String,
    query: String? = null,
    headers: Map<String, String> = emptyMap(),
    extras: Map<String, String> = emptyMap(),
    body: String? = null,
  ): Any?
}
