package model

/** A config request is under way. */
object ConfigLoading : ConfigState()
