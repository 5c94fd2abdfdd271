/*
 * Declares the user support log category with its string resource; equality is by type, the hash
 * is constant and it prints as UserSupport.
 */
package logging.category

import com.ixtenix.talkingginger.R

object UserSupportCategory : LogCategory(R.string.o7_logging_category_user_support) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is UserSupportCategory
    }

    override fun hashCode(): Int {
        return -286773015
    }

    override fun toString(): String {
        return "UserSupport"
    }
}
