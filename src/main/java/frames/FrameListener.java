package frames;

import android.database.Cursor;

import app.core.helpers.MultiRoleHelper;
import app.storage.AppDatabaseHelper;

import com.google.gson.Gson;
import com.ixtenix.talkingginger.toothpaste.ToothPasteState;

/**
 * Merged loader callbacks; kind picks the body, target is the helper it belongs to. Kind 11 is the
 * loader ToothPasteManager hands to the toothpaste state's storage (target the MultiRoleHelper).
 */
public final class FrameListener {

    public final Object target;
    public final int kind;

    public FrameListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Kind 11: the toothpaste state kept in the helper's database (the table's "state" row), or
     * null when none is kept.
     */
    public Object load() {
        AppDatabaseHelper database = (AppDatabaseHelper) ((MultiRoleHelper) target).first;
        Cursor cursor = database.getReadableDatabase().rawQuery("SELECT value FROM " + database.table.tableName + " WHERE key = ?", new String[] {"state"});
        try {
            return cursor.moveToFirst() ? new Gson().fromJson(cursor.getString(0), ToothPasteState.class) : null;
        } finally {
            cursor.close();
        }
    }
}
