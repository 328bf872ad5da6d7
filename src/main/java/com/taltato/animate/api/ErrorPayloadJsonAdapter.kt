/*
 * Parses and writes ErrorPayload and requires both code and desc to be present and non-null.
 * Unlike the other adapters here, its string adapter is typed non-null, so a JSON null has to be
 * caught explicitly after each value is read.
 */
package com.taltato.animate.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ErrorPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "desc")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): ErrorPayload {
        var code: String? = null
        var desc: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key holding a JSON null fails at once through unexpectedNull, which
                // names the property and the JSON key.
                0 ->
                    code =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 ->
                    desc =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                -1 -> {
                    // Unknown keys are skipped, so extra fields in an error body are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so missingProperty fails only after the
        // whole object is consumed; for example, {"code":"x"} fails on desc.
        return ErrorPayload(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            desc = desc ?: throw Util.missingProperty("desc", "desc", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ErrorPayload?,
    ) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ErrorPayload)"
}
