/*
 * Keeps analytics events in one SQLite table through Room. insert adds an event, count reports the
 * number of rows, getEvents reads the lowest seqNum rows first, and deleteOldest removes the
 * lowest seqNum rows. Calling getEvents(n) and then deleteOldest(n) therefore touches the same
 * rows, as long as no lower seqNum is inserted between the two calls.
 */
package analyticsdao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.ixtenix.felis.core.analytics.tracker.o7.O7AnalyticsEvent
import com.ixtenix.felis.core.analytics.tracker.o7.O7AnalyticsEventsDao
import java.util.concurrent.Callable

/**
 * The events table `o7_analytics_events` (seqNum INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT),
 * written the way Room writes its DAOs. Every call runs off the main thread through Room's
 * coroutine support.
 */
class AnalyticsDao_Impl(@JvmField val database: RoomDatabase) : O7AnalyticsEventsDao {

    @JvmField
    val eventInsertAdapter = object : EntityInsertionAdapter<O7AnalyticsEvent>(database) {
        // A seqNum of 0 becomes NULL, so the database gives the next number.
        override fun createQuery() = "INSERT OR ABORT INTO `o7_analytics_events` (`seqNum`,`data`) VALUES (nullif(?, 0),?)"

        override fun bind(statement: SupportSQLiteStatement, entity: O7AnalyticsEvent) {
            // When seqNum is 0, nullif in the query turns it into NULL, and AUTOINCREMENT then
            // assigns the next number.
            statement.bindLong(1, entity.seqNum.toLong())
            statement.bindString(2, entity.data)
        }
    }

    /**
     * The true flag runs the insert in a transaction. Because the statement uses INSERT OR ABORT,
     * a nonzero seqNum that already exists makes the insert throw rather than replace the stored
     * row.
     */
    override suspend fun insert(event: O7AnalyticsEvent) {
        CoroutinesRoom.execute(database, true, Callable { eventInsertAdapter.insert(event) })
    }

    /**
     * COUNT(*) returns one row even for an empty table, so the fallback 0 only applies when the
     * cursor has no row at all.
     */
    override suspend fun count(): Int = CoroutinesRoom.execute(database, false, Callable {
        database.query("SELECT COUNT(*) FROM `o7_analytics_events`", null).use { cursor ->
            if (cursor.moveToFirst()) cursor.getInt(0) else 0
        }
    })

    /**
     * Returns the oldest events first. With seqNums 5, 2, 9 and 7 and a limit of 3, the result is
     * 2, 5, 7. A negative limit means no limit in SQLite.
     */
    override suspend fun getEvents(limit: Int): List<O7AnalyticsEvent> = CoroutinesRoom.execute(database, false, Callable {
        database.query("SELECT `seqNum`, `data` FROM `o7_analytics_events` ORDER BY `seqNum` ASC LIMIT ?", arrayOf<Any?>(limit)).use { cursor ->
            val events = ArrayList<O7AnalyticsEvent>(cursor.count)
            while (cursor.moveToNext()) {
                events.add(O7AnalyticsEvent(cursor.getInt(0), cursor.getString(1)))
            }
            events
        }
    })

    /**
     * The subquery selects the count lowest seqNums, so a count of 2 over the seqNums 5, 2 and 9
     * deletes 2 and 5. The finally block closes the compiled statement even if the update throws.
     */
    override suspend fun deleteOldest(count: Int) {
        CoroutinesRoom.execute(database, true, Callable {
            val statement = database.compileStatement(
                "DELETE FROM `o7_analytics_events` WHERE `seqNum` IN (SELECT `seqNum` FROM `o7_analytics_events` ORDER BY `seqNum` ASC LIMIT ?)",
            )
            try {
                statement.bindLong(1, count.toLong())
                statement.executeUpdateDelete()
            } finally {
                statement.close()
            }
        })
    }
}
