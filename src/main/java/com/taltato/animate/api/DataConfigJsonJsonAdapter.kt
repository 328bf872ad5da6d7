/*
 * Reads the top-level object whose only recognised key, feed, becomes DataConfigJson's data
 * property; every other key in the object is skipped. Writing emits only the feed key.
 */
package com.taltato.animate.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DataConfigJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DataConfigJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("feed")

    /**
     * The label data names the Kotlin property, while the JSON key read and written is feed.
     */
    private val itemAdapter: JsonAdapter<DataConfigJsonItem?> =
        moshi.adapter(DataConfigJsonItem::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): DataConfigJson {
        var data: DataConfigJsonItem? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated feed key keeps the last parsed value; a missing one leaves data null.
                0 -> data = itemAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DataConfigJson(
            data = data,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DataConfigJson?,
    ) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("feed")
        itemAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DataConfigJson)"
}
