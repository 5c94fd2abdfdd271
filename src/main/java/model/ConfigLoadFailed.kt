package model

/** The config request, or reading its answer, failed; the config held before stays in use. */
class ConfigLoadFailed(val error: Throwable?) : ConfigState()
