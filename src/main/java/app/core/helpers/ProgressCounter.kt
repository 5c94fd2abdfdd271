package app.core.helpers

object ProgressCounter
