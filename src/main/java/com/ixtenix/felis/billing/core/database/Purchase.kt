/*
 * Stores one purchase as a row of the purchases table under short column names such as pId and t,
 * and @Embedded flattens the processor and verification states into that same row. Moshi also
 * generates an adapter for the class, so one record shape serves both storage and JSON. productId
 * and token are the only required strings. id defaults to 0, so Room assigns a new key on insert.
 */
package com.ixtenix.felis.billing.core.database

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import billing2.ProcessorState
import billing2.VerificationState
import com.ixtenix.felis.billing.core.domain.PurchaseVerificationDataImpl
import com.squareup.moshi.JsonClass

/**
 * The indices support lookups by product alone, or by product together with the token or with prS.
 * prS is not declared here, so it must come from one of the embedded state types.
 */
@Entity(
    tableName = "purchases",
    indices = [
        Index(value = ["pId"]),
        Index(value = ["pId", "t"]),
        Index(value = ["pId", "prS"]),
    ]
)
@JsonClass(generateAdapter = true)
data class Purchase(

    @PrimaryKey(autoGenerate = true)
    @JvmField val id: Long = 0,

    @ColumnInfo(name = "pId")
    @JvmField val productId: String,

    @ColumnInfo(name = "tId")
    @JvmField val transactionId: String?,

    @ColumnInfo(name = "t")
    @JvmField val token: String,

    @ColumnInfo(name = "p")
    @JvmField val payload: String?,

    @Embedded
    @JvmField val processorState: ProcessorState,

    @Embedded
    @JvmField val verificationState: VerificationState,

    @ColumnInfo(name = "vD")
    @JvmField val verificationData: PurchaseVerificationDataImpl?,

    @ColumnInfo(name = "iP")
    @JvmField val isPromotional: Boolean?,

    @ColumnInfo(name = "c")
    @JvmField val custom: String?,

    @ColumnInfo(name = "pT")
    @JvmField val paymentType: String?,
) {
    companion object
}
