/*
 * Converts Video to and from a JSON object through Moshi, using one String adapter for both
 * fields. fromJson matches each key against a prebuilt options table and fills two nullable
 * locals. It skips unknown keys and builds the Video only after the object closes, so key order
 * does not matter.
 */
package com.taltato.animate.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Video>() {
    /**
     * The index order here drives the when in fromJson: 0 is url and 1 is preview_url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "preview_url")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "url")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("Video").append(')')
    }

    override fun fromJson(reader: JsonReader): Video {
        var url: String? = null
        var previewUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a null value fails right away, while an absent key
                // fails later, when the Video is built.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                        "url", reader)
                1 -> previewUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("previewUrl", "preview_url", reader)
                -1 -> {
                    // Unknown keys, for example a "duration" field, are consumed together with
                    // their values so the loop can go on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Video(
                url = url ?: throw Util.missingProperty("url", "url", reader),
                previewUrl = previewUrl ?: throw Util.missingProperty("previewUrl",
                        "preview_url", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value: Video?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("preview_url")
        stringAdapter.toJson(writer, value.previewUrl)
        writer.endObject()
    }
}
