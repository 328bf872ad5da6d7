/*
 * Holds the feed's region map, keyed by region name, and its item list; both are optional.
 */
package com.taltato.animate.api

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class DataConfigJsonItem(
    @Json(name = "regions") val regions: Map<String, RegionJson>?,
    @Json(name = "items") val items: List<ItemsJson>?,
)
