/*
 * Holds the single "operation_id" string of a JSON response as operationId.
 */
package com.taltato.animate.api

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class VideoUploadResponse(
        @Json(name = "operation_id") val operationId: String
)
