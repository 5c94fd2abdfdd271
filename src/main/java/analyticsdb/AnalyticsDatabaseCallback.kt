/*
 * Tells Room's open helper how to create, drop and check the events table at schema version 2. It
 * also passes each open of the database on to FelisDatabase.
 */
package analyticsdb

import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ixtenix.felis.core.analytics.tracker.o7.database.FelisDatabase

/**
 * Creates, drops and checks the schema of the SDK's database: one table of analytics events. The
 * schema is version 2 (the events trim of TrimAnalyticsEventsMigration came with it).
 */
class AnalyticsDatabaseCallback(private val database: FelisDatabase) : RoomOpenHelper.Delegate(VERSION) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS makes a repeated create do nothing. The column types and NOT NULL flags
        // here must match those in onValidateSchema, or validation fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `o7_analytics_events` (`seqNum` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT NOT NULL)")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `o7_analytics_events`")
    }

    override fun onCreate(db: SupportSQLiteDatabase) {}

    override fun onOpen(db: SupportSQLiteDatabase) {
        database.onDatabaseOpened(db)
    }

    /**
     * Builds the expected table: seqNum as INTEGER NOT NULL at primary-key position 1, data as
     * TEXT NOT NULL outside the key, and no foreign keys or indices. It then compares this with
     * the table read from the file. Any difference returns false, with both descriptions in the
     * message.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val columns = HashMap<String, TableInfo.Column>(2)
        columns["seqNum"] = TableInfo.Column("seqNum", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        columns["data"] = TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val expected = TableInfo("o7_analytics_events", columns, HashSet(0), HashSet(0))
        val found = TableInfo.read(db, "o7_analytics_events")
        if (expected != found) {
            return RoomOpenHelper.ValidationResult(false, "o7_analytics_events(O7AnalyticsEvent).\n Expected:\n$expected\n Found:\n$found")
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }

    companion object {
        /**
         * Passed to the Delegate constructor as the schema version of this table layout.
         */
        const val VERSION = 2
    }
}
