package app.compliance.webapp

/**
 * Orders "major.minor.patch" version strings by their numeric parts, so "4.1.10" is above "4.1.9";
 * a missing part counts as 0.
 */
class VersionComparator : Comparator<String> {

    override fun compare(first: String, second: String): Int {
        val firstParts = first.split(".")
        val secondParts = second.split(".")
        for (i in 0 until maxOf(firstParts.size, secondParts.size)) {
            val result = (firstParts.getOrNull(i)?.toInt() ?: 0).compareTo(secondParts.getOrNull(i)?.toInt() ?: 0)
            if (result != 0) {
                return result
            }
        }
        return 0
    }

    /** Compares the MAJOR (first) or MINOR (second) part of current with that of previous. */
    fun compareVersions(part: VersionPart, current: List<String>, previous: List<String>): VersionComparison {
        val index = when (part) {
            VersionPart.MAJOR -> 0
            VersionPart.MINOR -> 1
            VersionPart.NONE -> throw IllegalArgumentException()
        }
        val result = current[index].toInt().compareTo(previous[index].toInt())
        return when {
            result > 0 -> VersionComparison.HIGHER
            result < 0 -> VersionComparison.LOWER
            else -> VersionComparison.EQUAL
        }
    }
}
