/*
 * Holds a video's "url" and "preview_url" strings as read from JSON.
 */
package com.taltato.animate.api

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Video(
    @Json(name = "url") val url: String,
    @Json(name = "preview_url") val previewUrl: String
)
