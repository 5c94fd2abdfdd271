/*
 * Purchase rows are changed through prepared statements that the DAO shares: update binds the
 * arguments, then runs the statement in a transaction on Room's transaction executor. States are
 * stored as enum ordinals, so reordering the enum constants changes what stored rows mean.
 */
package app.billing.history

import androidx.room.CoroutinesRoom
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import billing.PurchaseVerificationData
import billing2.ProcessorState
import billing2.PurchaseRepository
import billing2.VerificationState
import com.ixtenix.felis.billing.core.database.Purchase
import com.ixtenix.felis.billing.core.domain.PurchaseVerificationDataImpl
import java.util.concurrent.Callable

/**
 * The stored purchases, read and changed through the billing database's DAO, which [daoSource]
 * gives on first use. Each change runs in its own transaction on Room's executor.
 * PurchaseRepositoryImpl is the one repository of this type.
 */
abstract class PurchaseRepository2(
    private val daoSource: dagger.Lazy<*>,
) {
    /**
     * Resolved on each access. dagger.Lazy returns the same DAO after the first get, and a source
     * of another type throws ClassCastException here.
     */
    private val dao: PurchaseRepository
        get() = daoSource.get() as PurchaseRepository

    @Suppress("UNCHECKED_CAST")
    suspend fun getAllPurchases(): List<Purchase> =
        dao.getAllPurchases() as List<Purchase>

    /** The stored purchase of each of [productIds] that has one, by product id. */
    suspend fun fetchPurchases(productIds: List<String>): Map<String, Purchase> =
        getAllPurchases().filter { it.productId in productIds }.associateBy { it.productId }

    suspend fun updateStateCoroutine(id: Long, state: ProcessorState) {
        update(dao.secondSharedStatement) {
            // Position 1 takes the ordinal and position 2 the row id: state ordinal 3 for id 7
            // binds 3, then 7.
            bindLong(1, state.ordinal.toLong())
            bindLong(2, id)
        }
    }

    suspend fun updateNotifiedCoroutine(id: Long, state: VerificationState) {
        update(dao.thirdSharedStatement) {
            bindLong(1, state.ordinal.toLong())
            bindLong(2, id)
        }
    }

    suspend fun updateVerifiedCoroutine(data: PurchaseVerificationData, id: Long, state: VerificationState) {
        // The serializer takes the concrete type, so any other implementation is first copied into
        // one with the same verified flag and subscription status.
        val stored = data as? PurchaseVerificationDataImpl
            ?: PurchaseVerificationDataImpl(data.verified, data.subscriptionStatus)
        val json = dao.config.serializeVerificationData(stored)
        update(dao.fourthSharedStatement) {
            bindLong(1, state.ordinal.toLong())
            // A null serialization is stored as SQL NULL, not as a string.
            if (json == null) bindNull(2) else bindString(2, json)
            bindLong(3, id)
        }
    }

    /** Stores [purchase] and returns the id the database gave it. */
    suspend fun insertCoroutine(purchase: Purchase): Long {
        val database = dao.database
        return CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                // If the insert throws, endTransaction runs without the success mark, so no row is
                // kept and no id is returned.
                val id = dao.purchaseInsertAdapter.insertAndReturnId(purchase)
                database.setTransactionSuccessful()
                id
            } finally {
                database.endTransaction()
            }
        })
    }

    suspend fun deleteCoroutine(id: Long) {
        update(dao.firstSharedStatement) {
            bindLong(1, id)
        }
    }

    private suspend fun update(statement: SharedSQLiteStatement, bind: SupportSQLiteStatement.() -> Unit): Int {
        val database = dao.database
        return CoroutinesRoom.execute(database, true, Callable {
            // Released in the outer finally even if binding or the update throws, so the shared
            // statement can be reused.
            val compiled = statement.acquire()
            try {
                compiled.bind()
                database.beginTransaction()
                try {
                    val changed = compiled.executeUpdateDelete()
                    database.setTransactionSuccessful()
                    // Number of rows changed. Callers drop it, so an unknown id changes 0 rows and
                    // raises no error.
                    changed
                } finally {
                    database.endTransaction()
                }
            } finally {
                statement.release(compiled)
            }
        })
    }
}
