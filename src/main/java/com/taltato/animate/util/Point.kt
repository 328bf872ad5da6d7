package com.taltato.animate.util

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Kept so "x" and "y" keep their names after minification; both are required when reading.
 */
@Keep
@JsonClass(generateAdapter = true)
data class Point(val x: Float, val y: Float)
