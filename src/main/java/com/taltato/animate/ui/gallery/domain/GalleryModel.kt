/*
 * Holds one gallery entry as a Serializable value that Moshi maps to JSON through a generated
 * adapter: its style, preview and video URLs, local file paths, a processing status and an error
 * code.
 */
package com.taltato.animate.ui.gallery.domain

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@Keep
@JsonClass(generateAdapter = true)
data class GalleryModel(
    @Json(name = "id") val id: String,
    @Json(name = "timestamp") val timestamp: Long = System.currentTimeMillis(),
    @Json(name = "style") val style: String,
    @Json(name = "videoUrl") val videoUrl: String?,
    @Json(name = "downloadUrl") val downloadUrl: String? = null,
    @Json(name = "downloadedVideoPath") val downloadedVideoPath: String? = null,
    @Json(name = "previewUrl") val previewUrl: String,
    @Json(name = "operationId") val operationId: String? = null,
    @Json(name = "exportedVideoPath") val exportedVideoPath: String? = null,
    @Json(name = "status") val status: Status,
    @Json(name = "error") val error: Error = Error.NONE
) : Serializable {

    @Keep
    enum class Error {
        UNKNOWN, NONE, NO_STORAGE_SPACE
    }

    @Keep
    enum class Status {
        IN_QUEUE, PROCESSING, PROCESSING_FAIL, DONE, DOWNLOADING,
        WAITING_FOR_NETWORK, DOWNLOAD_FAIL, DOWNLOADED, EXPORTED_TO_GALLERY
    }
}
