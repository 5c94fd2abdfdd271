package tracing

/** Stages of loading that the loading tracker times. */
enum class LoadingStage {
    APP_LOADING,
}
