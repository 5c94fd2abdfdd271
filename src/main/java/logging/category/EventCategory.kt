/*
 * Declares the event log category with its string resource, plus type-based equality, a constant
 * hash and the name Event.
 */
package logging.category

import com.ixtenix.talkingginger.R

object EventCategory : LogCategory(R.string.o7_logging_category_event) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is EventCategory
    }

    override fun hashCode(): Int {
        return 1317990847
    }

    override fun toString(): String {
        return "Event"
    }
}
