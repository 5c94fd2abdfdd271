package app.network

open class ApiException : Exception {
    /**
     * Null when no HTTP status exists, as for transport failures.
     */
    var code: Int? = null

    constructor(code: Int, message: String) : super(message) {
        this.code = code
    }

    constructor(message: String, cause: Throwable? = null) : super(message, cause)

    // Accepts a missing message; the last argument is ignored
    @Suppress("UNUSED_PARAMETER")
    constructor(message: String?, cause: Throwable?, unused: Int) : super(message, cause)
}
