/*
 * Holds reusable Room SQL statements selected by kind. They delete a purchase by id, update its
 * prS, its vS, or vS together with vD, or otherwise delete one analytics event. The ? placeholders
 * are bound by whoever acquires the statement.
 */
package billing2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PurchaseSharedStatement extends SharedSQLiteStatement {
    public final int kind;

    public PurchaseSharedStatement(RoomDatabase _db, int kind) {
        super(_db);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM purchases WHERE id = ?";
            case 1:
                return "UPDATE purchases SET prS = ? WHERE id = ?";
            case 2:
                return "UPDATE purchases SET vS = ? WHERE id = ?";
            case 3:
                return "UPDATE purchases SET vS = ?, vD = ? WHERE id = ?";
            default:
                // Removes only the event with the smallest seqNum; for example, with seqNums 4, 7
                // and 9 it deletes 4.
                return "DELETE FROM o7_analytics_events WHERE seqNum IN (SELECT seqNum FROM o7_analytics_events ORDER BY seqNum ASC LIMIT 1)";
        }
    }
}
