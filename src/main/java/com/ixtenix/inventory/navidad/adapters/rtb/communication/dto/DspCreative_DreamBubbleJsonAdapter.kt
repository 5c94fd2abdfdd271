/*
 * Reads and writes DspCreative.DreamBubble as a JSON object with mraid, vast and options keys, and
 * hands each value to its own nullable adapter. While reading, fromJson records in mask0 which of
 * the three defaulted parameters were present. When all three are seen, it calls the primary
 * constructor directly. Otherwise it finds the Kotlin defaults constructor by reflection, caches
 * it in the volatile constructorRef, and passes the mask so that missing parameters take their
 * declared defaults. toJson writes all three names on every call.
 */
package com.ixtenix.inventory.navidad.adapters.rtb.communication.dto

import com.ixtenix.inventory.navidad.adapters.rtb.communication.dto.DspCreative.DreamBubble
import com.ixtenix.inventory.navidad.adapters.rtb.communication.dto.DspCreative.DreamBubble.Options
import com.ixtenix.inventory.navidad.adapters.rtb.communication.dto.DspCreative.TalbeVio.Mraid
import com.ixtenix.inventory.navidad.adapters.rtb.communication.dto.DspCreative.TalbeVio.Vast
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DspCreative_DreamBubbleJsonAdapter(moshi: Moshi) : JsonAdapter<DreamBubble>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mraid", "vast", "options")

    private val nullableMraidAdapter: JsonAdapter<Mraid?> =
        moshi.adapter<Mraid?>(Mraid::class.java, emptySet(), "mraid")

    private val nullableVastAdapter: JsonAdapter<Vast?> =
        moshi.adapter<Vast?>(Vast::class.java, emptySet(), "vast")

    private val nullableOptionsAdapter: JsonAdapter<Options?> =
        moshi.adapter<Options?>(Options::class.java, emptySet(), "options")

    @Volatile
    private var constructorRef: Constructor<DreamBubble>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DspCreative.DreamBubble)"

    override fun fromJson(reader: JsonReader): DreamBubble {
        var mraid: Mraid? = null
        var vast: Vast? = null
        var options: Options? = null
        // All bits start set; bit 0 stands for mraid, bit 1 for vast and bit 2 for options, and a
        // cleared bit means the key was present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    mraid = nullableMraidAdapter.fromJson(reader)
                    // Example: -1 and 0xfffffffe leaves 0xfffffffe, which marks mraid as supplied.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    vast = nullableVastAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    options = nullableOptionsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: if all three keys are seen, bits 0 to 2 are cleared, leaving 0xfffffff8. If
        // only vast is seen, the mask is 0xfffffffd and the defaults path runs.
        return if (mask0 == 0xfffffff8.toInt()) {
            DreamBubble(
                mraid = mraid,
                vast = vast,
                options = options,
            )
        } else {
            // Concurrent first calls may each look up the constructor, and the last write wins.
            val localConstructor = this.constructorRef ?: DreamBubble::class.java.getDeclaredConstructor(
                Mraid::class.java,
                Vast::class.java,
                Options::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The trailing null fills the marker slot. Because every default is null, this path
            // yields the same field values as passing the nulls directly.
            localConstructor.newInstance(
                mraid,
                vast,
                options,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DreamBubble?) {
        // A null value is refused; callers that need nulls wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mraid")
        nullableMraidAdapter.toJson(writer, value_.mraid)
        writer.name("vast")
        nullableVastAdapter.toJson(writer, value_.vast)
        writer.name("options")
        nullableOptionsAdapter.toJson(writer, value_.options)
        writer.endObject()
    }
}
