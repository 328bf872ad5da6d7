/*
 * Holds one frame's points as Android PointF values, read and written under JSON key m.
 */
package com.taltato.animate.util

import android.graphics.PointF
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AnimationFrame(val m: List<PointF>)
