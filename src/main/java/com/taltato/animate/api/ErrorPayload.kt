/*
 * Holds an error's code and description, both required and non-null when parsed from JSON.
 */
package com.taltato.animate.api

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ErrorPayload(
    @Json(name = "code") val code: String,
    @Json(name = "desc") val desc: String,
)
