package db;

import android.database.sqlite.SQLiteDatabase;

import dbtasks.DatabaseTask;

/**
 * Told of a database task together with the database it runs on (TaggedHolder.notifyDatabase
 * hands on the database it holds).
 */
public interface DatabaseCallback {

    void run(SQLiteDatabase database, DatabaseTask task);
}
