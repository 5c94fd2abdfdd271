/*
 * SQLite helper for one fixed database file at schema version 2. It creates its table the first
 * time the database is created and runs caller work inside a write transaction.
 */
package app.storage;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.resource.ResourceHandle;

import com.ixtenix.talkingginger.Main;

import database.AppInfo;

public final class AppDatabaseHelper extends SQLiteOpenHelper implements ResourceHandle {

	public final AppTable table;

	public AppDatabaseHelper(Main main, String databaseName) {
		// The file name and version are fixed here, and databaseName goes only to AppTable.
		super(main, "toothpaste.db", null, 2);
		this.table = new AppTable(databaseName);
	}

	public final synchronized Object runInTransaction(AppInfo transactionBody) {
		SQLiteDatabase db = this.getWritableDatabase();

		// The method is synchronized, so callers run one at a time. If execute throws, the
		// transaction is never marked successful, so endTransaction rolls it back and the
		// exception propagates.
		db.beginTransaction();
		try {
			Object result = transactionBody.execute(db);
			db.setTransactionSuccessful();
			return result;
		} finally {
			db.endTransaction();
		}
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		table.createTable(db);
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }
}
