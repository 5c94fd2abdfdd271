/*
 * Declares another class that outside code cannot create, because its constructor is private.
 */
package com.bugsnag.android

class DefaultsMarker private constructor()
