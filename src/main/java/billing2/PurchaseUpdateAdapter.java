/*
 * Updates a stored Purchase through Room by rewriting every column of the purchases row whose id
 * equals the entity's id. bind fills the same eleven values in the same order as
 * PurchaseInsertAdapter, then repeats the id for the WHERE clause. Enum fields are saved as
 * ordinals, and verification data as JSON from the repository's config.
 */
package billing2;

import Nd.s;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.http.MultiPurposeHelper;

import com.ixtenix.felis.billing.core.database.BillingDatabase_Impl;
import com.ixtenix.felis.billing.core.database.Purchase;

public final class PurchaseUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final PurchaseRepository dao;

    public PurchaseUpdateAdapter(PurchaseRepository dao, BillingDatabase_Impl _db) {
        super(_db);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // An entity whose id matches no row changes nothing. OR ABORT stops the statement and
        // undoes its changes on a constraint conflict.
        return "UPDATE OR ABORT `purchases` SET `id` = ?,`pId` = ?,`tId` = ?,`t` = ?,`p` = ?,`prS` = ?,`vS` = ?,`vD` = ?,`iP` = ?,`c` = ?,`pT` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        Purchase entity = (Purchase) obj;
        statement.bindLong(1, entity.id);
        statement.bindString(2, entity.productId);
        String str = entity.transactionId;
        if (str == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str);
        }
        statement.bindString(4, entity.token);
        String str2 = entity.payload;
        if (str2 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str2);
        }
        PurchaseRepository purchaseRepository = this.dao;
        // getClass makes a null config fail here with a NullPointerException before any state is
        // bound.
        purchaseRepository.config.getClass();
        ProcessorState value = entity.processorState;
        s.f(value, "processorState");
        // Reordering ProcessorState or VerificationState constants would change how stored
        // ordinals decode in PurchaseQueryCallable.
        statement.bindLong(6, (long) value.ordinal());
        MultiPurposeHelper multiPurposeHelper = purchaseRepository.config;
        multiPurposeHelper.getClass();
        VerificationState mode = entity.verificationState;
        s.f(mode, "verificationState");
        statement.bindLong(7, (long) mode.ordinal());
        String json = multiPurposeHelper.serializeVerificationData(entity.verificationData);
        if (json == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, json);
        }
        statement.bindLong(9, entity.isPromotional ? 1 : 0);
        String str3 = entity.custom;
        if (str3 == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, str3);
        }
        String str4 = entity.paymentType;
        if (str4 == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, str4);
        }
        // Index 12 is the WHERE id, so the id written at index 1 equals the one matched, and the
        // row key never changes.
        statement.bindLong(12, entity.id);
    }
}
