/*
 * Runs one prepared Room query on the billing database and turns the cursor into a result chosen
 * by queryType. Types 0 to 3 return the first row as a Purchase, or null when there is no row.
 * Type 4 returns every row as a list of Purchase, and any other type returns a Boolean read from
 * the first column. Row mapping decodes prS and vS from stored ordinals, and vD through the
 * repository's config, reversing what the insert and update adapters write. Each call closes its
 * cursor and releases the query in a finally block.
 */
package billing2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.http.MultiPurposeHelper;

import com.ixtenix.felis.billing.core.database.BillingDatabase_Impl;
import com.ixtenix.felis.billing.core.database.Purchase;
import com.ixtenix.felis.billing.core.domain.PurchaseVerificationDataImpl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PurchaseQueryCallable implements Callable {
    /**
     * Picks the result shape in call: 0 to 3 give one Purchase or null, 4 a list, and any other
     * value a Boolean.
     */
    public final int queryType;
    /**
     * Supplies both the database the query runs against and the config used to decode the state
     * and verification columns.
     */
    public final PurchaseRepository dao;
    /**
     * Already carries its SQL and bound arguments. call releases it back to Room's pool, so the
     * query is spent once call returns.
     */
    public final RoomSQLiteQuery query;

    public PurchaseQueryCallable(PurchaseRepository dao, RoomSQLiteQuery query, int queryType) {
        this.queryType = queryType;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        int i;
        PurchaseVerificationDataImpl purchaseVerificationDataImpl;
        // paymentType and obj start as null and keep that value when pT is NULL or the cursor has
        // no row.
        String paymentType = null;
        Object obj = null;
        switch (this.queryType) {
            case 0:
                PurchaseRepository purchaseRepository = this.dao;
                BillingDatabase_Impl billingDatabase = purchaseRepository.database;
                MultiPurposeHelper multiPurposeHelper = purchaseRepository.config;
                RoomSQLiteQuery roomSQLiteQuery = this.query;
                Cursor query = DBUtil.query(billingDatabase, roomSQLiteQuery, false, null);
                try {
                    // Column positions are looked up by name, so the SQL may select columns in any
                    // order. It must still return all eleven, or getColumnIndexOrThrow throws
                    // before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "pId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "tId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "t");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "p");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "prS");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "vS");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "vD");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "iP");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "c");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "pT");
                    // Only the first row is read. An empty result leaves obj null, and any further
                    // rows are ignored.
                    if (query.moveToFirst()) {
                        long j = query.getLong(columnIndexOrThrow);
                        // pId and t are read without a NULL check. tId, p, vD, c and pT are
                        // checked first and become null when NULL.
                        String string = query.getString(columnIndexOrThrow2);
                        String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String string3 = query.getString(columnIndexOrThrow4);
                        String string4 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                        int i2 = query.getInt(columnIndexOrThrow6);
                        // getClass makes a null config fail here with a NullPointerException.
                        multiPurposeHelper.getClass();
                        // prS and vS hold enum ordinals written by the adapters. For example, a
                        // ProcessorState stored as 2 is decoded by processorStateOf(2).
                        ProcessorState stateOrdinal = MultiPurposeHelper.processorStateOf(i2);
                        VerificationState modeByOrdinal = MultiPurposeHelper.verificationStateOf(query.getInt(columnIndexOrThrow7));
                        // A NULL vD is passed to parseVerificationData as null, and whatever it
                        // returns becomes the Purchase's verification data.
                        PurchaseVerificationDataImpl purchaseVerificationData = multiPurposeHelper.parseVerificationData(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                        // iP is read as an integer: 0 gives false, and 1 or any other non-zero
                        // value gives true.
                        boolean z = query.getInt(columnIndexOrThrow9) != 0;
                        String string5 = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                        if (!query.isNull(columnIndexOrThrow11)) {
                            paymentType = query.getString(columnIndexOrThrow11);
                        }
                        // Values go in column order, id through pT, with the decoded states and
                        // verification data standing in for prS, vS and vD.
                        obj = new Purchase(j, string, string2, string3, string4, stateOrdinal, modeByOrdinal, purchaseVerificationData, z, string5, paymentType);
                    }
                    return obj;
                } finally {
                    query.close();
                    // The query is released only after the cursor that reads its results is
                    // closed.
                    roomSQLiteQuery.release();
                }

            // Cases 1 to 3 repeat case 0's mapping exactly, and only the SQL in query decides
            // which row comes back. A change to row mapping must therefore be made in all four
            // cases and in case 4.
            case 1:
                PurchaseRepository purchaseRepository2 = this.dao;
                MultiPurposeHelper multiPurposeHelper2 = purchaseRepository2.config;
                RoomSQLiteQuery roomSQLiteQuery2 = this.query;
                // Reads the same database from the repository as case 0, only without a local for
                // it.
                Cursor query2 = DBUtil.query(purchaseRepository2.database, roomSQLiteQuery2, false, null);
                try {
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query2, "pId");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query2, "tId");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query2, "t");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query2, "p");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query2, "prS");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query2, "vS");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query2, "vD");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query2, "iP");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query2, "c");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query2, "pT");
                    // As in case 0, no row yields null.
                    if (query2.moveToFirst()) {
                        long j2 = query2.getLong(columnIndexOrThrow12);
                        String string6 = query2.getString(columnIndexOrThrow13);
                        String string7 = query2.isNull(columnIndexOrThrow14) ? null : query2.getString(columnIndexOrThrow14);
                        String string8 = query2.getString(columnIndexOrThrow15);
                        String string9 = query2.isNull(columnIndexOrThrow16) ? null : query2.getString(columnIndexOrThrow16);
                        int i3 = query2.getInt(columnIndexOrThrow17);
                        multiPurposeHelper2.getClass();
                        ProcessorState stateOrdinal2 = MultiPurposeHelper.processorStateOf(i3);
                        VerificationState modeByOrdinal2 = MultiPurposeHelper.verificationStateOf(query2.getInt(columnIndexOrThrow18));
                        PurchaseVerificationDataImpl parseVerificationData = multiPurposeHelper2.parseVerificationData(query2.isNull(columnIndexOrThrow19) ? null : query2.getString(columnIndexOrThrow19));
                        boolean z2 = query2.getInt(columnIndexOrThrow20) != 0;
                        String string10 = query2.isNull(columnIndexOrThrow21) ? null : query2.getString(columnIndexOrThrow21);
                        // paymentType is declared once for all cases, but only one case runs per
                        // call, so it is still null here unless this row's pT is set.
                        if (!query2.isNull(columnIndexOrThrow22)) {
                            paymentType = query2.getString(columnIndexOrThrow22);
                        }
                        obj = new Purchase(j2, string6, string7, string8, string9, stateOrdinal2, modeByOrdinal2, parseVerificationData, z2, string10, paymentType);
                    }
                    return obj;
                } finally {
                    query2.close();
                    // The cursor is closed before the query is released, in the same order as case
                    // 0.
                    roomSQLiteQuery2.release();
                }

            case 2:
                PurchaseRepository purchaseRepository3 = this.dao;
                MultiPurposeHelper multiPurposeHelper3 = purchaseRepository3.config;
                RoomSQLiteQuery roomSQLiteQuery3 = this.query;
                Cursor query3 = DBUtil.query(purchaseRepository3.database, roomSQLiteQuery3, false, null);
                try {
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query3, "id");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query3, "pId");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query3, "tId");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query3, "t");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query3, "p");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query3, "prS");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query3, "vS");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query3, "vD");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query3, "iP");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query3, "c");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query3, "pT");
                    // As in case 0, only the first row is read, and no row yields null.
                    if (query3.moveToFirst()) {
                        long j3 = query3.getLong(columnIndexOrThrow23);
                        String string11 = query3.getString(columnIndexOrThrow24);
                        String string12 = query3.isNull(columnIndexOrThrow25) ? null : query3.getString(columnIndexOrThrow25);
                        String string13 = query3.getString(columnIndexOrThrow26);
                        String string14 = query3.isNull(columnIndexOrThrow27) ? null : query3.getString(columnIndexOrThrow27);
                        int i4 = query3.getInt(columnIndexOrThrow28);
                        multiPurposeHelper3.getClass();
                        ProcessorState stateOrdinal3 = MultiPurposeHelper.processorStateOf(i4);
                        VerificationState modeByOrdinal3 = MultiPurposeHelper.verificationStateOf(query3.getInt(columnIndexOrThrow29));
                        PurchaseVerificationDataImpl parseVerificationData2 = multiPurposeHelper3.parseVerificationData(query3.isNull(columnIndexOrThrow30) ? null : query3.getString(columnIndexOrThrow30));
                        boolean z3 = query3.getInt(columnIndexOrThrow31) != 0;
                        String string15 = query3.isNull(columnIndexOrThrow32) ? null : query3.getString(columnIndexOrThrow32);
                        // pT is the last column read. A NULL leaves paymentType at its initial
                        // null.
                        if (!query3.isNull(columnIndexOrThrow33)) {
                            paymentType = query3.getString(columnIndexOrThrow33);
                        }
                        obj = new Purchase(j3, string11, string12, string13, string14, stateOrdinal3, modeByOrdinal3, parseVerificationData2, z3, string15, paymentType);
                    }
                    return obj;
                } finally {
                    query3.close();
                    roomSQLiteQuery3.release();
                }

            case 3:
                PurchaseRepository purchaseRepository4 = this.dao;
                MultiPurposeHelper multiPurposeHelper4 = purchaseRepository4.config;
                RoomSQLiteQuery roomSQLiteQuery4 = this.query;
                Cursor query4 = DBUtil.query(purchaseRepository4.database, roomSQLiteQuery4, false, null);
                try {
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query4, "id");
                    int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query4, "pId");
                    int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query4, "tId");
                    int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query4, "t");
                    int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query4, "p");
                    int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query4, "prS");
                    int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query4, "vS");
                    int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query4, "vD");
                    int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(query4, "iP");
                    int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(query4, "c");
                    int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(query4, "pT");
                    // As in the other single-row cases, an empty result returns null.
                    if (query4.moveToFirst()) {
                        long j4 = query4.getLong(columnIndexOrThrow34);
                        String string16 = query4.getString(columnIndexOrThrow35);
                        String string17 = query4.isNull(columnIndexOrThrow36) ? null : query4.getString(columnIndexOrThrow36);
                        String string18 = query4.getString(columnIndexOrThrow37);
                        String string19 = query4.isNull(columnIndexOrThrow38) ? null : query4.getString(columnIndexOrThrow38);
                        int i5 = query4.getInt(columnIndexOrThrow39);
                        multiPurposeHelper4.getClass();
                        ProcessorState stateOrdinal4 = MultiPurposeHelper.processorStateOf(i5);
                        VerificationState modeByOrdinal4 = MultiPurposeHelper.verificationStateOf(query4.getInt(columnIndexOrThrow40));
                        PurchaseVerificationDataImpl parseVerificationData3 = multiPurposeHelper4.parseVerificationData(query4.isNull(columnIndexOrThrow41) ? null : query4.getString(columnIndexOrThrow41));
                        boolean z4 = query4.getInt(columnIndexOrThrow42) != 0;
                        String string20 = query4.isNull(columnIndexOrThrow43) ? null : query4.getString(columnIndexOrThrow43);
                        // paymentType still holds its initial null unless this row's pT is set,
                        // because one call runs only one case.
                        if (!query4.isNull(columnIndexOrThrow44)) {
                            paymentType = query4.getString(columnIndexOrThrow44);
                        }
                        obj = new Purchase(j4, string16, string17, string18, string19, stateOrdinal4, modeByOrdinal4, parseVerificationData3, z4, string20, paymentType);
                    }
                    return obj;
                } finally {
                    query4.close();
                    roomSQLiteQuery4.release();
                }

            // Builds a list of all rows instead of one. An empty result gives an empty list rather
            // than null.
            case 4:
                PurchaseRepository purchaseRepository5 = this.dao;
                Cursor query5 = DBUtil.query(purchaseRepository5.database, this.query, false, null);
                ArrayList<Purchase> arrayList;
                try {
                    int columnIndexOrThrow45 = CursorUtil.getColumnIndexOrThrow(query5, "id");
                    int columnIndexOrThrow46 = CursorUtil.getColumnIndexOrThrow(query5, "pId");
                    int columnIndexOrThrow47 = CursorUtil.getColumnIndexOrThrow(query5, "tId");
                    int columnIndexOrThrow48 = CursorUtil.getColumnIndexOrThrow(query5, "t");
                    int columnIndexOrThrow49 = CursorUtil.getColumnIndexOrThrow(query5, "p");
                    int columnIndexOrThrow50 = CursorUtil.getColumnIndexOrThrow(query5, "prS");
                    int columnIndexOrThrow51 = CursorUtil.getColumnIndexOrThrow(query5, "vS");
                    int columnIndexOrThrow52 = CursorUtil.getColumnIndexOrThrow(query5, "vD");
                    int columnIndexOrThrow53 = CursorUtil.getColumnIndexOrThrow(query5, "iP");
                    int columnIndexOrThrow54 = CursorUtil.getColumnIndexOrThrow(query5, "c");
                    int columnIndexOrThrow55 = CursorUtil.getColumnIndexOrThrow(query5, "pT");
                    // getCount sizes the list up front so that it holds every row without growing.
                    arrayList = new ArrayList<>(query5.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row once,
                    // in cursor order, and stops after the last.
                    while (query5.moveToNext()) {
                        long j5 = query5.getLong(columnIndexOrThrow45);
                        String string21 = query5.getString(columnIndexOrThrow46);
                        String string22 = query5.isNull(columnIndexOrThrow47) ? null : query5.getString(columnIndexOrThrow47);
                        String string23 = query5.getString(columnIndexOrThrow48);
                        String string24 = query5.isNull(columnIndexOrThrow49) ? null : query5.getString(columnIndexOrThrow49);
                        int i6 = query5.getInt(columnIndexOrThrow50);
                        // getClass makes a null config fail here with a NullPointerException on
                        // the first row.
                        purchaseRepository5.config.getClass();
                        ProcessorState stateOrdinal5 = MultiPurposeHelper.processorStateOf(i6);
                        VerificationState modeByOrdinal5 = MultiPurposeHelper.verificationStateOf(query5.getInt(columnIndexOrThrow51));
                        MultiPurposeHelper multiPurposeHelper5 = purchaseRepository5.config;
                        // i saves the id column index and is copied back after the row is added.
                        // The index stays the same for every row.
                        if (query5.isNull(columnIndexOrThrow52)) {
                            i = columnIndexOrThrow45;
                            purchaseVerificationDataImpl = multiPurposeHelper5.parseVerificationData(null);
                        } else {
                            i = columnIndexOrThrow45;
                            purchaseVerificationDataImpl = multiPurposeHelper5.parseVerificationData(query5.getString(columnIndexOrThrow52));
                        }
                        // As in the single-row cases, a non-zero iP gives true and 0 gives false.
                        boolean z5 = query5.getInt(columnIndexOrThrow53) != 0;
                        String string25 = query5.isNull(columnIndexOrThrow54) ? null : query5.getString(columnIndexOrThrow54);
                        // pT is read into a per-row local, so a NULL in one row never takes a
                        // value from an earlier row.
                        String string26 = query5.isNull(columnIndexOrThrow55) ? null : query5.getString(columnIndexOrThrow55);
                        ArrayList<Purchase> arrayList2 = arrayList;
                        arrayList2.add(new Purchase(j5, string21, string22, string23, string24, stateOrdinal5, modeByOrdinal5, purchaseVerificationDataImpl, z5, string25, string26));
                        columnIndexOrThrow45 = i;
                        arrayList = arrayList2;
                    }
                    // The list keeps the cursor's row order, so any ORDER BY in the SQL carries
                    // through to the caller.
                    return arrayList;
                } finally {
                    query5.close();
                    this.query.release();
                }

            // Any queryType other than 0 to 4, such as 5 or -1, lands here.
            default:
                // Existence check: true when the first column of the first row is non-zero
                PurchaseRepository purchaseRepository6 = this.dao;
                RoomSQLiteQuery roomSQLiteQuery5 = this.query;
                Cursor query6 = DBUtil.query(purchaseRepository6.database, roomSQLiteQuery5, false, null);
                try {
                    // An empty result gives Boolean.FALSE rather than null, and only column 0 of
                    // the first row is looked at.
                    return query6.moveToFirst() ? Boolean.valueOf(query6.getInt(0) != 0) : Boolean.FALSE;
                } finally {
                    query6.close();
                    // As in the other branches, the query is released after the cursor is closed,
                    // so it is spent once call returns.
                    roomSQLiteQuery5.release();
                }
        }
    }
}
