/*
 * Mirrors AnimationFrame's m list but uses this package's Point instead of PointF.
 */
package com.taltato.animate.util

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AnimationFrameJson(val m: List<Point>)
