/*
 * Room database implementation that holds one table, purchases, and hands out a single shared
 * PurchaseRepository bound to it. Room calls createOpenHelper and createInvalidationTracker while
 * it builds the database. purchaseDao creates the repository lazily on first use. clearAllTables
 * empties the table and then compacts the file.
 */
package com.ixtenix.felis.billing.core.database;

import billing2.PurchaseDatabaseCallback;
import billing2.PurchaseRepository;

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

public final class BillingDatabase_Impl extends BillingDatabase {
    public static final int DEFAULT_VALUE = 0;
    public volatile PurchaseRepository purchaseDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Builds Room's open helper from the PurchaseDatabaseCallback, which receives this
        // database, and the two schema identity hashes. That helper then becomes the SQLite
        // callback for the configured file name.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new PurchaseDatabaseCallback(this), "af92dc2423397fcf3eb0bcb8da8e1a9b", "1278afa832ee9392e05b3aa975a47a0e");
        SupportSQLiteOpenHelper.Configuration.Builder name = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name);
        name.callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(name.build());
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Only the purchases table is watched; the two empty maps mean there are no shadow tables
        // and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "purchases");
    }

    @Override
    public final void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            writableDatabase.execSQL("DELETE FROM `purchases`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs after the transaction ends, whether or not the delete succeeded: first a full
            // WAL checkpoint, then VACUUM only when no outer transaction is still open, because
            // SQLite refuses VACUUM inside one.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // com.ixtenix.felis.billing.core.database.BillingDatabase
    public final PurchaseRepository purchaseDao() {
        PurchaseRepository purchaseRepository;
        // Double-checked locking: the volatile read skips the lock once the field is set, and the
        // second check under the lock keeps two racing threads from each creating a repository.
        if (this.purchaseDao != null) {
            return this.purchaseDao;
        }
        synchronized (this) {
            if (this.purchaseDao == null) {
                this.purchaseDao = new PurchaseRepository(this);
            }
            purchaseRepository = this.purchaseDao;
        }
        return purchaseRepository;
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(PurchaseRepository.class, Collections.emptyList());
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
