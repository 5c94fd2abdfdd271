/*
 * Declares the heartbeat log category with its string resource; equality is by type, the hash is
 * constant and it prints as Heartbeat.
 */
package logging.category

import com.ixtenix.talkingginger.R

object HeartbeatCategory : LogCategory(R.string.o7_logging_category_heartbeat) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is HeartbeatCategory
    }

    override fun hashCode(): Int {
        return -1334585951
    }

    override fun toString(): String {
        return "Heartbeat"
    }
}
