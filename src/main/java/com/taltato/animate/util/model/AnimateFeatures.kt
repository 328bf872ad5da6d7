/*
 * Bundles initialJacobian, initialKp, duration and a DrivingFrameInfo list; it is a plain class,
 * so instances compare by reference.
 */
package com.taltato.animate.util.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class AnimateFeatures(
    val initialJacobian: FArray,
    val initialKp: FArray,
    val duration: Float,
    val drivingFramesInfo: List<DrivingFrameInfo>
)
