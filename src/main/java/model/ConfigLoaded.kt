package model

/** A new config was fetched and stored. */
object ConfigLoaded : ConfigState()
