package database;

import android.database.sqlite.SQLiteDatabase;

/**
 * A body that runs inside one database transaction and returns its result.
 */
public interface AppInfo {

	Object execute(SQLiteDatabase db);
}
