/*
 * Reads and writes GalleryModel as a JSON object for Moshi. fromJson matches each name by its
 * index in options, fills local nullable slots, then builds the model, throwing on missing or null
 * required fields and filling defaults for the rest; toJson writes every field under the same
 * names. The per-type adapters are looked up once from the Moshi instance at construction and
 * shared by both directions.
 */
package com.taltato.animate.ui.gallery.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GalleryModelJsonAdapter(moshi: Moshi) : JsonAdapter<GalleryModel>() {
    /**
     * The position of each name here is the index selectName returns and the when in fromJson
     * matches, so the two orders must stay in step.
     */
    private val options = JsonReader.Options.of("id", "timestamp", "style", "videoUrl", "downloadUrl",
            "downloadedVideoPath", "previewUrl", "operationId", "exportedVideoPath", "status",
            "error")

    /**
     * This non-null String adapter serves id, style and previewUrl; the nullable one below serves
     * the five optional strings.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "timestamp")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "videoUrl")

    private val statusAdapter =
            moshi.adapter<GalleryModel.Status>(GalleryModel.Status::class.java, emptySet(), "status")

    private val errorAdapter =
            moshi.adapter<GalleryModel.Error>(GalleryModel.Error::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): GalleryModel {
        // Null here means the field was not seen yet; a key repeated in the JSON simply overwrites
        // the earlier value.
        var id: String? = null
        var timestamp: Long? = null
        var style: String? = null
        var videoUrl: String? = null
        var downloadUrl: String? = null
        var downloadedVideoPath: String? = null
        var previewUrl: String? = null
        var operationId: String? = null
        var exportedVideoPath: String? = null
        var status: GalleryModel.Status? = null
        var error: GalleryModel.Error? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped along with its value, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field throws right away, unlike an absent
                // field, which is checked after the loop.
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                // A null timestamp throws here, while a missing one falls back to the current
                // time.
                1 -> timestamp = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                2 -> style = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("style", "style", reader)
                3 -> videoUrl = nullableStringAdapter.fromJson(reader)
                4 -> downloadUrl = nullableStringAdapter.fromJson(reader)
                5 -> downloadedVideoPath = nullableStringAdapter.fromJson(reader)
                6 -> previewUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("previewUrl", "previewUrl", reader)
                7 -> operationId = nullableStringAdapter.fromJson(reader)
                8 -> exportedVideoPath = nullableStringAdapter.fromJson(reader)
                9 -> status = statusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                // Same split for error: null throws, absence gives NONE.
                10 -> error = errorAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("error", "error", reader)
            }
        }
        reader.endObject()
        // For example, an object with only id, style, previewUrl and status yields timestamp now,
        // error NONE and null for the five optional strings; dropping status throws
        // missingProperty.
        return GalleryModel(
                id = id
                        ?: throw Util.missingProperty("id", "id", reader),
                timestamp = timestamp ?: System.currentTimeMillis(),
                style = style
                        ?: throw Util.missingProperty("style", "style", reader),
                videoUrl = videoUrl,
                downloadUrl = downloadUrl,
                downloadedVideoPath = downloadedVideoPath,
                previewUrl = previewUrl
                        ?: throw Util.missingProperty("previewUrl", "previewUrl", reader),
                operationId = operationId,
                exportedVideoPath = exportedVideoPath,
                status = status
                        ?: throw Util.missingProperty("status", "status", reader),
                error = error ?: GalleryModel.Error.NONE
        )
    }

    override fun toJson(writer: JsonWriter, value: GalleryModel?) {
        // A null model throws; wrapping the adapter with nullSafe handles nulls before this point.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as options, and null optional strings go through the
        // nullable adapter.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("style")
        stringAdapter.toJson(writer, value.style)
        writer.name("videoUrl")
        nullableStringAdapter.toJson(writer, value.videoUrl)
        writer.name("downloadUrl")
        nullableStringAdapter.toJson(writer, value.downloadUrl)
        writer.name("downloadedVideoPath")
        nullableStringAdapter.toJson(writer, value.downloadedVideoPath)
        writer.name("previewUrl")
        stringAdapter.toJson(writer, value.previewUrl)
        writer.name("operationId")
        nullableStringAdapter.toJson(writer, value.operationId)
        writer.name("exportedVideoPath")
        nullableStringAdapter.toJson(writer, value.exportedVideoPath)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("error")
        errorAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GalleryModel)"
    }
}
