/*
 * Runs one of five jobs, picked by the integer kind and fed by two untyped slots that call() casts
 * to the types each kind expects. Kinds 0 to 2 are Room writes, each run inside a transaction on
 * the owning database: deleting a batch of purchases, deleting analytics events by sequence
 * number, and inserting one analytics event. Kind 3 and the default branch return a LottieResult
 * built by O_2 from a view or from a stream. Each transaction is marked successful only after its
 * write returns, and endTransaction runs in finally, so a throwing write is rolled back rather
 * than committed.
 */
package billing2;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import analyticsdao.AnalyticsDao_Impl;

import com.ixtenix.felis.billing.core.database.BillingDatabase_Impl;
import com.ixtenix.felis.core.analytics.tracker.o7.O7AnalyticsEvent;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import com.airbnb.lottie.LottieResult;
import y1.O_2;
import y1.l_2;

public final class DatabaseTask implements Callable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DatabaseTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * The stream constructor always stores kind 4, which no case label matches, so call() takes
     * the default branch; the key goes in target and the stream in argument, the same slots that
     * branch casts.
     */
    public DatabaseTask(InputStream inputStream, String key) {
        this.kind = 4;
        this.argument = inputStream;
        this.target = key;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        LottieResult result;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        Object argument = this.argument;
        switch (this.kind) {
            case 0:
                PurchaseRepository purchaseRepository = (PurchaseRepository) target;
                BillingDatabase_Impl billingDatabase_Impl = purchaseRepository.database;
                // If handleMultiple throws, setTransactionSuccessful is skipped and the finally
                // block ends the transaction without committing the deletes.
                billingDatabase_Impl.beginTransaction();
                try {
                    purchaseRepository.purchaseDeleteUpdateAdapter.handleMultiple((ArrayList) argument);
                    billingDatabase_Impl.setTransactionSuccessful();
                    return unit;
                } finally {
                    billingDatabase_Impl.endTransaction();
                }
            case 1:
                // The statement is built at run time because its number of placeholders depends on
                // the list size; for the list [5, 9, 12] the SQL becomes "... WHERE seqNum in
                // (?,?,?)" and the loop binds 5, 9 and 12 to positions 1, 2 and 3.
                StringBuilder newStringBuilder = StringUtil.newStringBuilder();
                newStringBuilder.append("DELETE FROM o7_analytics_events WHERE seqNum in (");
                List list = (List) argument;
                StringUtil.appendPlaceholders(newStringBuilder, list.size());
                newStringBuilder.append(")");
                String sql = newStringBuilder.toString();
                AnalyticsDao_Impl analyticsDao_Impl = (AnalyticsDao_Impl) target;
                RoomDatabase roomDatabase = analyticsDao_Impl.database;
                SupportSQLiteStatement compileStatement = roomDatabase.compileStatement(sql);
                // SQLite bind positions are 1-based, so the counter starts at 1 and must advance
                // once per placeholder appended above.
                int index = 1;
                for (Integer num : (List<Integer>) list) {
                    compileStatement.bindLong(index, num.intValue());
                    index++;
                }
                // The statement is compiled before the transaction begins, and only its execution
                // is wrapped, so a failed delete rolls back in endTransaction.
                roomDatabase.beginTransaction();
                try {
                    compileStatement.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                    return unit;
                } finally {
                    roomDatabase.endTransaction();
                }
            case 2:
                AnalyticsDao_Impl analyticsDao_Impl2 = (AnalyticsDao_Impl) target;
                RoomDatabase roomDatabase2 = analyticsDao_Impl2.database;
                roomDatabase2.beginTransaction();
                try {
                    analyticsDao_Impl2.eventInsertAdapter.insert((O7AnalyticsEvent) argument);
                    roomDatabase2.setTransactionSuccessful();
                    return unit;
                } finally {
                    roomDatabase2.endTransaction();
                }
            case 3:
                l_2 view = (l_2) target;
                // The result of l_2.d picks the cache key passed to O_2.h: when true, a name such
                // as "intro.json" gets the key "asset_intro.json"; when false, the key is null.
                boolean d = l_2.d(view);
                String str = (String) argument;
                if (d) {
                    Context context = view.getContext();
                    HashMap hashMap = O_2.a;
                    result = O_2.h(context, str, "asset_" + str);
                } else {
                    result = O_2.h(view.getContext(), str, null);
                }
                return result;
            default:
                return O_2.c((InputStream) argument, (String) target);
        }
    }
}
