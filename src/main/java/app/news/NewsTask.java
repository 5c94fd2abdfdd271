package app.news;

import database.AppInfo;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.core.helpers.MultiRoleHelper;
import app.storage.AppDatabaseHelper;

import com.google.gson.Gson;

/**
 * A holder the shrinker merged from two tasks. Kind 1 is what a manual news request's button loads
 * report to: app.dispatch.TaskRunnable builds it from the TalbeVioManager (target) and the request
 * (argument) and enqueues every button with it (RequestManager.enqueue; its dispatchCallback
 * hands both to app.dispatch.DispatchRunnable kind 6). Kind 5 is the toothpaste state's database transaction
 * (target the MultiRoleHelper, argument the ToothPasteState).
 */
public final class NewsTask implements AppInfo {
    public final int kind;
    public final Object target;
    public final Object argument;

    public NewsTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object execute(SQLiteDatabase db) {
        // Kind 5 writes the toothpaste state as the table's "state" row; kind 1 is never run.
        MultiRoleHelper helper = (MultiRoleHelper) this.target;
        ContentValues values = new ContentValues();
        values.put("key", "state");
        values.put("value", new Gson().toJson(this.argument));
        db.insertWithOnConflict(((AppDatabaseHelper) helper.first).table.tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return null;
    }
}
