/*
 * Stores and reads purchases in a Room database. The constructor connects each insert, update and
 * delete adapter, and four shared statements, to the one BillingDatabase_Impl it receives. The two
 * query methods run through CoroutinesRoom.execute with a PurchaseQueryCallable, and the
 * callable's integer (0 or 4) selects how it reads the rows.
 */
package billing2;

import Nd.s;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.billing2.di.BillingComponent;
import billingcore.BillingComponentHolder;

import com.ixtenix.felis.billing.core.database.BillingDatabase_Impl;

import app.http.MultiPurposeHelper;

import app.di.DoubleCheck;

public final class PurchaseRepository {

    public final BillingDatabase_Impl database;

    public final PurchaseInsertAdapter purchaseInsertAdapter;

    public final PurchaseDeleteUpdateAdapter purchaseDeleteUpdateAdapter;

    public final PurchaseUpdateAdapter purchaseUpdateAdapter;

    public final PurchaseSharedStatement firstSharedStatement;

    public final PurchaseSharedStatement secondSharedStatement;

    public final PurchaseSharedStatement thirdSharedStatement;
    public final PurchaseSharedStatement fourthSharedStatement;

    public final MultiPurposeHelper config;

    /**
     * Construction needs BillingComponentHolder.instance to be set first; when it is null the
     * constructor never assigns its fields and ends in s.m("instance") followed by throw null.
     */
    public PurchaseRepository(BillingDatabase_Impl billingDatabase_Impl) {
        MultiPurposeHelper multiPurposeHelper = new MultiPurposeHelper(8, false);
        BillingComponentHolder.Companion.getClass();
        BillingComponent billingComponent = BillingComponentHolder.instance;
        if (billingComponent != null) {
            // The helper keeps the component's dependency provider wrapped by DoubleCheck.lazy.
            multiPurposeHelper.value = DoubleCheck.lazy(billingComponent.getDependencyProvider());
            this.config = multiPurposeHelper;
            this.database = billingDatabase_Impl;
            this.purchaseInsertAdapter = new PurchaseInsertAdapter(this, billingDatabase_Impl);
            this.purchaseDeleteUpdateAdapter = new PurchaseDeleteUpdateAdapter(billingDatabase_Impl, 0);
            this.purchaseUpdateAdapter = new PurchaseUpdateAdapter(this, billingDatabase_Impl);
            // The four shared statements differ only by the index 0 to 3 and all share this
            // repository's database.
            this.firstSharedStatement = new PurchaseSharedStatement(billingDatabase_Impl, 0);
            this.secondSharedStatement = new PurchaseSharedStatement(billingDatabase_Impl, 1);
            this.thirdSharedStatement = new PurchaseSharedStatement(billingDatabase_Impl, 2);
            this.fourthSharedStatement = new PurchaseSharedStatement(billingDatabase_Impl, 3);
            return;
        }
        s.m("instance");
        throw null;
    }

    public final Object findPurchaseById(long id, kotlin.coroutines.Continuation continuation) {
        // The single placeholder is bound to id at position 1; the false argument asks
        // CoroutinesRoom.execute not to open a transaction, and the cancellation signal lets the
        // query be cancelled along with the calling coroutine.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM purchases WHERE id = ?", 1);
        acquire.bindLong(1, id);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new PurchaseQueryCallable(this, acquire, 0), continuation);
    }

    public final Object getAllPurchases(kotlin.coroutines.Continuation continuation) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM purchases", 0);
        // No arguments are bound, so the acquired query is sized for zero parameters; the callable
        // uses kind 4 here, not the kind 0 of findPurchaseById.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new PurchaseQueryCallable(this, acquire, 4), continuation);
    }
}
