package app.networking

/** The backend answered [statusCode], or the request failed before an answer (code 0 or less). */
class NetworkException(val statusCode: Int, message: String) : Exception(message)
