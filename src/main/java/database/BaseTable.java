package database;

import android.database.sqlite.SQLiteDatabase;

/**
 * A table of string values by key, named by its owner.
 */
public class BaseTable {

	public final String tableName;

	public BaseTable(String tableName) {
		this.tableName = tableName;
	}

	/**
	 * Creates the table unless it is already there.
	 */
	public void createTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + " (key TEXT PRIMARY KEY NOT NULL, value TEXT)");
	}
}
