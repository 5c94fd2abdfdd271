/*
 * Room database implementation with one table, o7_analytics_events, exposed through a lazily
 * created AnalyticsDao_Impl typed as O7AnalyticsEventsDao. Room invokes createOpenHelper and
 * createInvalidationTracker while building the database. analyticsDao hands the same DAO to every
 * caller. clearAllTables empties the table and then compacts the file.
 */
package com.ixtenix.felis.core.analytics.tracker.o7.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import analyticsdao.AnalyticsDao_Impl;
import analyticsdb.AnalyticsDatabaseCallback;

import com.ixtenix.felis.core.analytics.tracker.o7.O7AnalyticsEventsDao;

public final class FelisDatabase_Impl extends FelisDatabase {
    public static final int DEFAULT_VALUE = 0;
    public volatile AnalyticsDao_Impl analyticsDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // AnalyticsDatabaseCallback receives this database, and the two hashes are the schema
        // identity values the Room open helper checks when the file is opened.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new AnalyticsDatabaseCallback(this), "f035bbac3f3ab6f0a6ba25f56b70172b", "80b3b1a9c61f8fe3a1310f48a46af7b1");
        SupportSQLiteOpenHelper.Configuration.Builder name = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name);
        name.callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(name.build());
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Only o7_analytics_events is tracked; there are no shadow tables or views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "o7_analytics_events");
    }

    @Override
    public final void clearAllTables() {
        // Rejects a main-thread caller unless the database allows main-thread queries, since the
        // delete, checkpoint and VACUUM below block on disk.
        assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            writableDatabase.execSQL("DELETE FROM `o7_analytics_events`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM is skipped while an enclosing transaction is still open, because SQLite
            // disallows it there; the checkpoint before it still runs.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // com.ixtenix.felis.core.analytics.tracker.o7.database.FelisDatabase
    public final O7AnalyticsEventsDao analyticsDao() {
        AnalyticsDao_Impl analyticsDao_Impl;
        // Fast path without locking. The field is volatile, so a DAO published by another thread
        // is seen fully built, and the recheck inside the lock keeps it to one instance per
        // database.
        if (this.analyticsDao != null) {
            return this.analyticsDao;
        }
        synchronized (this) {
            if (this.analyticsDao == null) {
                this.analyticsDao = new AnalyticsDao_Impl(this);
            }
            analyticsDao_Impl = this.analyticsDao;
        }
        return analyticsDao_Impl;
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Declares that the DAO needs no type converters.
        hashMap.put(O7AnalyticsEventsDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList();
    }
}
