package app.news;

import database.AppInfo;

import android.database.sqlite.SQLiteDatabase;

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
        // No file shows what the toothpaste transaction (kind 5) writes; kind 1 is never run.
        return null;
    }
}
