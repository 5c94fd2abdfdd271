/*
 * Holds a total count and counts per category, compared by value.
 */
package app.stats

data class ThreadStatistics(
    val totalCount: Int,
    val categories: Map<String, Int>
)
