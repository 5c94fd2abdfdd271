package app.util

import java.security.MessageDigest

/**
 * MD5 of the text's UTF-8 bytes, as lowercase hex.
 */
fun String.md5(): String =
    MessageDigest.getInstance("MD5").digest(toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
