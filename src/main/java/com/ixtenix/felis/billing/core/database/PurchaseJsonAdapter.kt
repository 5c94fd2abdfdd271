/*
 * Converts a Purchase to and from a JSON object for Moshi. fromJson reads each known name, in any
 * order, into a nullable local; a later duplicate overwrites an earlier one. It builds the
 * Purchase only once the object is closed. toJson writes all eleven fields in the options order.
 * productId, token, processorState and verificationState are required, an absent id becomes 0, and
 * the other fields may be null or missing.
 */
package com.ixtenix.felis.billing.core.database

import billing2.ProcessorState
import billing2.VerificationState
import com.ixtenix.felis.billing.core.domain.PurchaseVerificationDataImpl
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PurchaseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Purchase>() {
  /**
   * selectName returns indexes in this order, so the when branches in fromJson must follow it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "productId",
      "transactionId", "token", "payload", "processorState", "verificationState",
      "verificationData", "isPromotional", "custom", "paymentType")

  /**
   * The last argument names the field in Moshi's error messages. Long::class.java is the primitive
   * long, so this adapter rejects a JSON null itself.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * Shared by productId and token. Its type lets a JSON null through, so fromJson enforces
   * non-null after each read.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productId")

  /**
   * Shared by transactionId, payload, custom and paymentType, which all keep a null as it is.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "transactionId")

  private val processorStateAdapter: JsonAdapter<ProcessorState> =
      moshi.adapter(ProcessorState::class.java, emptySet(), "processorState")

  private val verificationStateAdapter: JsonAdapter<VerificationState> =
      moshi.adapter(VerificationState::class.java, emptySet(), "verificationState")

  private val nullableVerificationDataAdapter: JsonAdapter<PurchaseVerificationDataImpl?> =
      moshi.adapter(PurchaseVerificationDataImpl::class.java, emptySet(), "verificationData")

  /**
   * javaObjectType selects the boxed Boolean, whose adapter reads a JSON null as null instead of
   * failing.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isPromotional")

  public override fun fromJson(reader: JsonReader): Purchase {
    var id: Long? = null
    var productId: String? = null
    var transactionId: String? = null
    var token: String? = null
    var payload: String? = null
    var processorState: ProcessorState? = null
    var verificationState: VerificationState? = null
    var verificationData: PurchaseVerificationDataImpl? = null
    var isPromotional: Boolean? = null
    var custom: String? = null
    var paymentType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null id throws here. An absent id is not an error, because the build below
        // turns it into 0L.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
            "productId", reader)
        2 -> transactionId = nullableStringAdapter.fromJson(reader)
        3 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        4 -> payload = nullableStringAdapter.fromJson(reader)
        5 -> processorState = processorStateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("processorState", "processorState", reader)
        6 -> verificationState = verificationStateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("verificationState", "verificationState", reader)
        7 -> verificationData = nullableVerificationDataAdapter.fromJson(reader)
        8 -> isPromotional = nullableBooleanAdapter.fromJson(reader)
        9 -> custom = nullableStringAdapter.fromJson(reader)
        10 -> paymentType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required field is checked twice: a JSON null fails at its read above (unexpectedNull),
    // and an absent name fails here (missingProperty). For example, an object with productId "p",
    // token "t" and both states, but no id, builds a Purchase with id 0 and every nullable field
    // null.
    return Purchase(
        id = id ?: 0L,
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
        transactionId = transactionId,
        token = token ?: throw Util.missingProperty("token", "token", reader),
        payload = payload,
        processorState = processorState ?: throw Util.missingProperty("processorState",
            "processorState", reader),
        verificationState = verificationState ?: throw Util.missingProperty("verificationState",
            "verificationState", reader),
        verificationData = verificationData,
        isPromotional = isPromotional,
        custom = custom,
        paymentType = paymentType
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Purchase?): Unit {
    // Writing a null Purchase needs this adapter wrapped by nullSafe(); called directly, it
    // refuses the null with an exception.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // Fields are written in the same order as options, though fromJson does not depend on that
    // order.
    longAdapter.toJson(writer, value_.id)
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("transactionId")
    nullableStringAdapter.toJson(writer, value_.transactionId)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("payload")
    nullableStringAdapter.toJson(writer, value_.payload)
    writer.name("processorState")
    processorStateAdapter.toJson(writer, value_.processorState)
    writer.name("verificationState")
    verificationStateAdapter.toJson(writer, value_.verificationState)
    writer.name("verificationData")
    nullableVerificationDataAdapter.toJson(writer, value_.verificationData)
    writer.name("isPromotional")
    nullableBooleanAdapter.toJson(writer, value_.isPromotional)
    writer.name("custom")
    nullableStringAdapter.toJson(writer, value_.custom)
    writer.name("paymentType")
    nullableStringAdapter.toJson(writer, value_.paymentType)
    writer.endObject()
  }

  /**
   * The capacity 30 is exactly the length of "GeneratedJsonAdapter(Purchase)": 21 + 8 + 1
   * characters.
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Purchase").append(')') }
}
