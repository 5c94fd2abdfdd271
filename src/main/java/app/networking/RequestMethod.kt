/*
 * The HTTP methods that NetworkingService.fetchStream can send a request with.
 */
package app.networking

enum class RequestMethod {
    GET,
    POST,
}
