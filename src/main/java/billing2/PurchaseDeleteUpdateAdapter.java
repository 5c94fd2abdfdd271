/*
 * Gives Room one SQL statement and its bindings for each entity, chosen by kind. Kind 0 deletes a
 * Purchase row by id. Any other kind rewrites the seqNum and immediate columns of the analytics
 * event whose seqNum matches. bind casts obj to the type its kind expects, so passing the other
 * entity throws ClassCastException.
 */
package billing2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixtenix.felis.billing.core.database.Purchase;

import analytics.AnalyticsEvent;

public final class PurchaseDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;

    public PurchaseDeleteUpdateAdapter(RoomDatabase _db, int kind) {
        super(_db);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `purchases` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `o7_analytics_events` SET `seqNum` = ?,`immediate` = ? WHERE `seqNum` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                statement.bindLong(1, ((Purchase) obj).id);
                return;
            default:
                // The immediate flag is stored as 1 or 0.
                AnalyticsEvent event = (AnalyticsEvent) obj;
                statement.bindLong(1, event.seqNum);
                statement.bindLong(2, event.immediate ? 1 : 0);
                // The same seqNum fills the WHERE slot, so the row is found by its current key and
                // that key is written back unchanged.
                statement.bindLong(3, event.seqNum);
                return;
        }
    }
}
