/*
 * Declares a class whose private constructor stops any outside code from creating instances.
 */
package com.bugsnag.android

class DefaultsHolder private constructor()
