/*
 * Holds the four optional string fields read from one JSON object's video, audio, input_data and
 * gif keys.
 */
package com.taltato.animate.api

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class ContentJson(
    @Json(name = "video") val video: String?,
    @Json(name = "audio") val audio: String?,
    @Json(name = "input_data") val inputDataJson: String?,
    @Json(name = "gif") val gif: String?,
)
