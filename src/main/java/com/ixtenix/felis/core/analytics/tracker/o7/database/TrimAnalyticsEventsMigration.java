/*
 * Room migration that first caps the analytics table to its 500000 highest seqNum rows, then drops
 * every remaining row whose data is longer than 524288. For example, a table of 600000 rows loses
 * its 100000 lowest seqNum rows first.
 */
package com.ixtenix.felis.core.analytics.tracker.o7.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class TrimAnalyticsEventsMigration extends Migration {
    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase db) {
        db.execSQL("DELETE FROM o7_analytics_events\nWHERE seqNum NOT IN\n(\n   SELECT seqNum FROM o7_analytics_events ORDER BY seqNum DESC   LIMIT 500000\n)");
        db.execSQL("DELETE FROM o7_analytics_events WHERE length(data) > 524288");
    }

    public TrimAnalyticsEventsMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
