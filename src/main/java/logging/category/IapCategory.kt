/*
 * Declares the in-app purchase log category with its string resource, type-based equality, a
 * constant hash and the name Iap.
 */
package logging.category

import com.ixtenix.talkingginger.R

object IapCategory : LogCategory(R.string.o7_logging_category_iap) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is IapCategory
    }

    override fun hashCode(): Int {
        return 381262525
    }

    override fun toString(): String {
        return "Iap"
    }
}
