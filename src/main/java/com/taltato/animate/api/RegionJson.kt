/*
 * Holds one region's named string lists, read from the required android key.
 */
package com.taltato.animate.api

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class RegionJson(
    @Json(name = "android") val regionData: Map<String, List<String>>,
)
