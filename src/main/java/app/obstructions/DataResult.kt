/*
 * Snapshot of one load: latest data, failure, or in-progress flag.
 */
package app.obstructions

data class DataResult<DATA>(
    val data: DATA? = null,
    val error: Throwable? = null,
    val isLoading: Boolean = false,
)
