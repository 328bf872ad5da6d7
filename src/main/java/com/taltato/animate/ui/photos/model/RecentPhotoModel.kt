/*
 * Holds one recent photo's path, which Moshi reads and writes under the JSON key "path".
 */
package com.taltato.animate.ui.photos.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RecentPhotoModel(@Json(name = "path")
val path: String)
