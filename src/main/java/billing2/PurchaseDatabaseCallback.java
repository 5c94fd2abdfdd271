/*
 * Tells Room how to build, drop and check the one purchases table at schema version 3.
 * createAllTables and onValidateSchema describe the same table twice, once as SQL and once as
 * TableInfo, and Room checks the file's real table against the second, so the two must change
 * together. The lifecycle hooks are empty, so nothing extra runs on create, open or migration.
 */
package billing2;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ixtenix.felis.billing.core.database.BillingDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates, drops and checks the purchases table of the billing database, schema version 3. The
 * columns are the ones the adapters and PurchaseQueryCallable bind and read.
 */
public final class PurchaseDatabaseCallback extends RoomOpenHelper.Delegate {
    public final BillingDatabase_Impl database;

    public PurchaseDatabaseCallback(BillingDatabase_Impl database) {
        // Room compares this 3 with the version stored in the file to decide whether migrations
        // run.
        super(3);
        this.database = database;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // Only id is filled in by the database; pId, t, prS, vS and iP are NOT NULL, so an insert
        // lacking any of them fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `purchases` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pId` TEXT NOT NULL, `tId` TEXT, `t` TEXT NOT NULL, `p` TEXT, `prS` INTEGER NOT NULL, `vS` INTEGER NOT NULL, `vD` TEXT, `iP` INTEGER NOT NULL, `c` TEXT, `pT` TEXT)");
        // These index names are repeated exactly in onValidateSchema, and renaming one here alone
        // makes validation fail.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_purchases_pId` ON `purchases` (`pId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_purchases_pId_t` ON `purchases` (`pId`, `t`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_purchases_pId_prS` ON `purchases` (`pId`, `prS`)");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // Every stored purchase is lost with the table.
        db.execSQL("DROP TABLE IF EXISTS `purchases`");
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    /**
     * Compares the table found in the file with the one createAllTables makes; Room refuses to
     * open a file whose table differs.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column gives name, type, not-null flag and primary-key position (1 for id, 0 for
        // the rest); these must mirror the SQL above, e.g. tId is false because it has no NOT
        // NULL.
        HashMap<String, TableInfo.Column> columns = new HashMap<>(11);
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("pId", new TableInfo.Column("pId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("tId", new TableInfo.Column("tId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("t", new TableInfo.Column("t", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("p", new TableInfo.Column("p", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("prS", new TableInfo.Column("prS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("vS", new TableInfo.Column("vS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("vD", new TableInfo.Column("vD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("iP", new TableInfo.Column("iP", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("c", new TableInfo.Column("c", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("pT", new TableInfo.Column("pT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Each index lists its columns with one sort order per column, ASC for all, matching the
        // plain indexes created above.
        HashSet<TableInfo.Index> indices = new HashSet<>(3);
        indices.add(new TableInfo.Index("index_purchases_pId", false, Arrays.asList("pId"), Arrays.asList("ASC")));
        indices.add(new TableInfo.Index("index_purchases_pId_t", false, Arrays.asList("pId", "t"), Arrays.asList("ASC", "ASC")));
        indices.add(new TableInfo.Index("index_purchases_pId_prS", false, Arrays.asList("pId", "prS"), Arrays.asList("ASC", "ASC")));
        TableInfo expected = new TableInfo("purchases", columns, new HashSet<TableInfo.ForeignKey>(0), indices);
        // TableInfo.read describes the table as the file holds it now, so a table missing a column
        // or index fails the equals check.
        TableInfo found = TableInfo.read(db, "purchases");
        if (!expected.equals(found)) {
            // Both descriptions go into the message so the mismatching column or index can be read
            // off it.
            return new RoomOpenHelper.ValidationResult(false, "purchases(com.ixtenix.felis.billing.core.database.Purchase).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
