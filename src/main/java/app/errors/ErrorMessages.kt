package app.errors

/**
 * The error's message for an analytics field; an error without a message gives its class name.
 */
fun Throwable.toMessage(): String = message ?: javaClass.name
