/*
 * Reads and writes VideoUploadResponse as a one-field JSON object through Moshi. fromJson scans
 * every key and keeps only "operation_id" through the options table. It checks that the key was
 * present only after endObject, so extra keys and their order do not matter.
 */
package com.taltato.animate.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoUploadResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoUploadResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("operation_id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "operationId")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("VideoUploadResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): VideoUploadResponse {
        var operationId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for operation_id throws here, naming both the property and
                // the JSON key.
                0 -> operationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "operationId", "operation_id", reader)
                -1 -> {
                    // Any other key is skipped together with its value, including nested objects
                    // or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, as in {}, missingProperty throws instead of building the
        // object.
        return VideoUploadResponse(
                operationId = operationId ?: throw Util.missingProperty("operationId",
                        "operation_id", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value: VideoUploadResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("operation_id")
        stringAdapter.toJson(writer, value.operationId)
        writer.endObject()
    }
}
