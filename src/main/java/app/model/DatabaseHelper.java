/*
 * Opens an SQLite database and creates one of two schemas, chosen by the type passed at
 * construction. Type 0 creates a SCORE_BOARD table from a fixed statement. Any other type builds a
 * duplicatelog table from a column map. On upgrade, type 0 drops and recreates the score table,
 * losing its rows, while other types leave the schema as it is.
 */
package app.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Iterator;

/** @noinspection ALL */
public final class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Fixed per helper: 0 selects the score board schema and every other value selects the log
     * schema, in both onCreate and onUpgrade.
     */
    public final int type;

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, int type) {
        super(context, name, factory, version);
        this.type = type;
    }

    private final void migrate(SQLiteDatabase database, int oldVersion, int newVersion) {}

    /**
     * @noinspection SqlNoDataSourceInspection
     **/
    @Override
    public void onCreate(SQLiteDatabase database) {
        switch (type) {
            case 0:
                database.execSQL("create table SCORE_BOARD (PK integer primary key autoincrement, SCORE_TIME integer not null,DATE timestamp);");
                return;
            default:
            // Column definitions come from a HashMap, so their order in the statement follows hash
            // iteration rather than insertion order. The _id column is always first because it is
            // written before the loop.
            try {
                StringBuilder builder = new StringBuilder();
                builder.append("CREATE TABLE ");
                builder.append("duplicatelog");
                builder.append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT, ");
                HashMap<String, String> columns = new HashMap<>();
                columns.put("path", "TEXT");
                columns.put("insert_time", "INTEGER");
                columns.put("ext1", "TEXT");
                columns.put("ext2", "TEXT");

                Iterator<String> iterator = columns.keySet().iterator();

                while (iterator.hasNext()) {
                    String column = iterator.next();
                    builder.append(column);
                    builder.append(" ");
                    builder.append(columns.get(column));
                    builder.append(",");
                }
                // drop the trailing comma
                builder.delete(builder.length() - 1, builder.length());
                builder.append(")");

                database.execSQL(builder.toString());
            } catch (Exception e) {
                // A failure while building or executing the statement is only printed, so onCreate
                // returns normally and the database opens without the table.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (type) {
            case 0:
                // Existing score rows are discarded, and the table is rebuilt with the same
                // statement onCreate uses, so both paths give the same schema.
                database.execSQL("DROP TABLE IF EXISTS SCORE_BOARD");
                database.execSQL("create table SCORE_BOARD (PK integer primary key autoincrement, SCORE_TIME integer not null,DATE timestamp);");
                return;
            default:
        }
    }
}
