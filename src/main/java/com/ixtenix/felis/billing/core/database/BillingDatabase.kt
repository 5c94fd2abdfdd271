/*
 * Defines a Room database at schema version 3 with a single Purchase entity. It exposes
 * PurchaseRepository as its DAO and registers MultiPurposeHelper for type conversion.
 */
package com.ixtenix.felis.billing.core.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.http.MultiPurposeHelper
import billing2.PurchaseRepository

@Database(
    entities = [Purchase::class],
    version = 3
)
@TypeConverters(
    MultiPurposeHelper::class,
)
internal abstract class BillingDatabase : RoomDatabase() {
    abstract fun purchaseDao(): PurchaseRepository

    companion object
}
