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
 * Indexes use stored column names. prS is not declared here, so an embedded type must supply it.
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
    val id: Long = 0,

    @ColumnInfo(name = "pId")
    val productId: String,

    @ColumnInfo(name = "tid")
    val transactionId: String?,

    @ColumnInfo(name = "t")
    val token: String,

    @ColumnInfo(name = "pL")
    val payload: String?,

    @Embedded
    val processorState: ProcessorState,

    @Embedded
    val verificationState: VerificationState,

    @ColumnInfo(name = "vD")
    val verificationData: PurchaseVerificationDataImpl?,

    @ColumnInfo(name = "isP")
    val isPromotional: Boolean,

    @ColumnInfo(name = "cStom")
    val custom: String?,

    @ColumnInfo(name = "payT")
    val paymentType: String?,
) {
    companion object
}
