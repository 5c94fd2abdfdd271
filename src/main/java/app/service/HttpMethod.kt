/*
 * Request methods whose constant names serve as the connection's HTTP verb.
 */
package app.service

enum class HttpMethod {
    GET,
    POST,
}
