/*
 * Pairs drivingKp with drivingJacobian; it is a plain class, so instances compare by reference.
 */
package com.taltato.animate.util.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class DrivingFrameInfo(
    val drivingKp: FArray,
    val drivingJacobian: FArray
)
