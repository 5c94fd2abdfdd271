package com.ixtenix.felis.core.analytics.tracker.o7.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ixtenix.felis.core.analytics.tracker.o7.O7AnalyticsEventsDao;

/**
 * The SDK's Room database; it holds the analytics events that wait to be sent.
 */
public abstract class FelisDatabase extends RoomDatabase {

    public static final String NAME = "felis.db";

    public abstract O7AnalyticsEventsDao analyticsDao();

    /**
     * Called by the open helper's callback once the database is open: the database is kept and
     * the invalidation tracker starts on it.
     */
    public final void onDatabaseOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
