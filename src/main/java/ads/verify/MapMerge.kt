/*
 * Returns a new LinkedHashMap; shared keys become reduce(otherValue, thisValue), or otherValue
 * when reduce returns null.
 */
package ads.verify

inline fun <K, V> Map<K, V>.mergeReduce(
    other: Map<K, V>,
    reduce: (V, V) -> V? = { new, _ -> new }
): LinkedHashMap<K, V> {
    return LinkedHashMap<K, V>(this.size + other.size).apply {
        putAll(this@mergeReduce)

        for ((k, v) in other) {
            this[k] = this[k]?.let { reduce(v, it) } ?: v
        }
    }
}
