/*
 * Converts ContentJson to and from JSON with Moshi's streaming reader and writer. fromJson walks
 * the object once, matches each key against a fixed option table and fills local variables, then
 * builds the object after the closing brace. toJson writes the four keys back in a fixed order.
 * One shared string adapter serves every field, even though it is labelled "video".
 */
package com.taltato.animate.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContentJson>() {
    /**
     * Index order here must match the when branches in fromJson: 0 video, 1 audio, 2 input_data, 3
     * gif.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("video", "audio", "input_data", "gif")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "video")

    override fun fromJson(reader: JsonReader): ContentJson {
        var video: String? = null
        var audio: String? = null
        var inputDataJson: String? = null
        var gif: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Absent keys leave their field null, and a repeated key overwrites the earlier value,
            // so the last one wins.
            when (reader.selectName(options)) {
                0 -> video = stringAdapter.fromJson(reader)
                1 -> audio = stringAdapter.fromJson(reader)
                2 -> inputDataJson = stringAdapter.fromJson(reader)
                3 -> gif = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys give -1 and are skipped with their value, so extra fields in
                    // the JSON do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContentJson(
            video = video,
            audio = audio,
            inputDataJson = inputDataJson,
            gif = gif,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ContentJson?,
    ) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("video")
        stringAdapter.toJson(writer, value.video)
        writer.name("audio")
        stringAdapter.toJson(writer, value.audio)
        writer.name("input_data")
        stringAdapter.toJson(writer, value.inputDataJson)
        writer.name("gif")
        stringAdapter.toJson(writer, value.gif)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContentJson)"
}
