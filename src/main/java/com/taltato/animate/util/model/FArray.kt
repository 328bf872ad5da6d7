/*
 * Wraps one FloatArray, nested in JSON under key array; instances compare by reference.
 */
package com.taltato.animate.util.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class FArray(val array: FloatArray)
