/*
 * Holds one feed item: an optional id, a string-to-string title map and the nested file URLs
 * object.
 */
package com.taltato.animate.api

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class ItemsJson(
    @Json(name = "item_id") val id: String?,
    @Json(name = "item_title") val title: Map<String, String>?,
    @Json(name = "item_file_urls") val contentUrls: ContentJson?,
)
