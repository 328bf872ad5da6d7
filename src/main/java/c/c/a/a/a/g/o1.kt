/*
 * Groups unrelated top-level helpers: corner and edge treatment factories, theme color lookups and
 * alpha compositing, elevation updates on c.c.a.f.w.f_2 backgrounds, and conversion of backend
 * JSON errors, store response codes and exceptions into e1 values tagged with an f1 category. It
 * also picks a lazy holder by mode and decodes multi-byte UTF-8 sequences. Each elevation setter
 * writes into the drawable's state a and calls w() only when the stored value changes. Each byte
 * handler validates its whole sequence, throws r4.d() on malformed input, and otherwise writes
 * chars into dst at index.
 */
@file:JvmName("o1")

package c.c.a.a.a.g

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewParent
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import c.d.a.e0.h0.a_2
import c.j.a.e1
import c.j.a.f1
import c.j.a.i1.g_2
import java.io.IOException
import org.json.JSONException

/**
 * Being lateinit, reading a_5 before anything assigns it throws
 * UninitializedPropertyAccessException.
 */
lateinit var a_5: g.z.v.b.x0.a.f_2

/**
 * Any cornerFamily other than 0 or 1 falls back to the same result as 0.
 */
fun createCornerTreatment(cornerFamily: Int): b.f.c.i_2 {
    return when (cornerFamily) {
        0 -> c.c.a.f.w.h_2()
        1 -> c.c.a.f.w.d_2()
        else -> c.c.a.f.w.h_2()
    }
}


fun View.getColor(@AttrRes resId: Int): Int {
    return c.c.a.f.t.b_2.c(context, resId, javaClass.canonicalName)
}

@ColorInt
fun layer(@ColorInt backgroundColor: Int, @ColorInt overlayColor: Int, overlayAlpha: Float): Int {
    // Only overlayColor's alpha is scaled, and rounded: alpha 200 with overlayAlpha 0.5 gives 100.
    return b.h.d.a_2.a(b.h.d.a_2.c(overlayColor, Math.round(Color.alpha(overlayColor) * overlayAlpha)), backgroundColor)
}

fun View.setShapeDrawableElevation(elevation: Float) {
    val background = this.background
    if (background is c.c.a.f.w.f_2) {
        val state = background.a
        // The state and w() are touched only when elevation actually changes.
        if (state.o != elevation) {
            state.o = elevation
            background.w()
        }
    }
}

/**
 * This only acts when state.b is non-null and its flag a is true. It sums the elevation of every
 * View ancestor until the first non-View parent, so parents at 2 and 4 store 6 in state.n.
 */
fun View.setParentAbsoluteElevation(drawable: c.c.a.f.w.f_2) {
    val shadowCompat = drawable.a.b
    if (shadowCompat != null && shadowCompat.a) {
        var elevation: Float = 0f
        var viewGroup: ViewParent? = this.parent
        while (true) {
            if (viewGroup is View) {
                elevation += (viewGroup as View).elevation
                viewGroup = viewGroup.parent
            } else {
                break
            }
        }
        val state = drawable.a
        if (state.n != elevation) {
            state.n = elevation
            drawable.w()
        }
    }
}

fun c.j.a.i1.a0.a_2.m(): e1 {
    // Present values are cast directly, so a non-Int code or a non-String message throws
    // ClassCastException. A missing message becomes an empty string.
    val code = if (b_4.has("code")) b_4.get("code") as Int else null
    val message = if (b_4.has("message")) b_4.get("message") as String else ""

    if (code != null) {
        // The first g_2 entry whose a equals code wins. With no match, control falls through to
        // the UnknownBackendError result below.
        g_2.values().find { it.a == code }?.let {
            // Backend error codes are matched by their declaration order
            val errorCode = when (it.ordinal) {
                0 -> f1.UnknownError
                1, 13, 14, 15 -> f1.StoreProblemError
                2 -> f1.ReceiptAlreadyInUseError
                3 -> f1.InvalidReceiptError
                4, 7, 10, 11 -> f1.InvalidCredentialsError
                5, 6 -> f1.PurchaseInvalidError
                8, 12 -> f1.UnexpectedBackendResponseError
                9 -> f1.InvalidAppUserIdError
                16 -> f1.IneligibleError
                17 -> f1.InvalidAppleSubscriptionKeyError
                18, 19 -> f1.InvalidSubscriberAttributesError
                else -> throw a_2(6)
            }
            return e1(errorCode, message)
        }
    }
    // With no code and message "x", the message reads "Backend Code: N/A - x".
    return e1(f1.UnknownBackendError, "Backend Code: ${code ?: "N/A"} - $message")
}

fun a(responseCode: Int, underlyingErrorMessage: String): e1 {
    // Negative and positive codes share categories. Any value not listed, such as 0, yields
    // UnknownError.
    val errorCode = when (responseCode) {
        -3, -1, 2, 6 -> f1.StoreProblemError
        -2, 3, 8 -> f1.PurchaseNotAllowedError
        1 -> f1.PurchaseCancelledError
        4 -> f1.ProductNotAvailableForPurchaseError
        5 -> f1.PurchaseInvalidError
        7 -> f1.ProductAlreadyPurchasedError
        else -> f1.UnknownError
    }

    return e1(errorCode, underlyingErrorMessage)
}

/**
 * Identical references, including two nulls, compare equal, and a single null sorts first.
 * Mismatched types can make the unchecked compareTo throw ClassCastException.
 */
fun <T : Comparable<*>> compareValues(first: T?, second: T?): Int {
    if (first === second) {
        return 0
    }
    if (first == null) {
        return -1
    }
    if (second == null) {
        return 1
    }
    @Suppress("UNCHECKED_CAST")
    return (first as Comparable<Any>).compareTo(second)
}


@ColorInt
fun @receiver:ColorInt Int.compositeARGBWithAlpha(alpha: Int): Int {
    val colorAlpha = Color.alpha(this)
    // Integer division truncates, so alpha 100 with colour alpha 200 gives 20000/255 = 78.
    val multipliedAlpha = alpha * colorAlpha / 255
    return b.h.d.a_2.c(this, multipliedAlpha)
}

fun createDefaultEdgeTreatment(): c.c.a.f.w.e_2 {
    return c.c.a.f.w.e_2(0)
}

fun Context.getColor(@AttrRes attrRes: Int, fallback: Int): Int {
    return c.c.a.f.t.b_2.a(this, attrRes)?.data ?: fallback
}

fun <T> lazy(mode: g.e_2, initializer: g.v.a.a_2<out T>): g.d_2<T> {
    // Ordinals 0, 1 and 2 select g.j_2, g.i_2 and g.p; any other ordinal throws a_2(6).
    return when (mode.ordinal) {
        0 -> g.j_2(initializer, null)
        1 -> g.i_2(initializer)
        2 -> g.p(initializer)
        else -> throw a_2(6)
    }
}

/**
 * This matches the mode-taking overload's ordinal-0 branch.
 */
fun <T> lazy(initializer: g.v.a.a_2<out T>): g.d_2<T> {
    return g.j_2(initializer, null)
}

fun Exception.n(): e1 {
    return when (this) {
        is JSONException -> e1(f1.NetworkError, localizedMessage)
        is IOException -> e1(f1.NetworkError, localizedMessage)
        is SecurityException -> e1(f1.InsufficientPermissionsError, localizedMessage)
        else -> e1(f1.UnknownError, localizedMessage)
    }
}

fun Byte.isOneByte(): Boolean = this >= 0

@Throws(r4::class)
fun handleTwoBytes(byte1: Byte, byte2: Byte, dst: CharArray, index: Int) {
    // Lead bytes below 0xC2 (-62) would encode overlong forms. For example, 0xC3 0xA9 gives (3 shl
    // 6) or 0x29 = 233.
    if (byte1 < -62 || byte2.isNotTrailingByte()) {
        throw r4.d()
    }
    dst[index] = (byte1.toInt().and(0x1F).shl(6) or byte2.toInt().and(0x3F)).toChar()
}

@Throws(r4::class)
fun handleThreeBytes(byte1: Byte, byte2: Byte, byte3: Byte, dst: CharArray, index: Int) {
    val byte1Int = byte1.toInt()
    val byte2Int = byte2.toInt()
    // After 0xE0 (-32), byte2 must be at least 0xA0 to avoid overlong forms. After 0xED (-19),
    // byte2 must be below 0xA0, which keeps surrogates out.
    if (byte2.isNotTrailingByte() || byte1Int == -32 && byte2 < -96 || byte1Int == -19 && byte2 >= -96 || byte3.isNotTrailingByte()) {
        throw r4.d()
    }
    dst[index] = (byte1Int.and(0x0F).shl(12) or byte2Int.and(0x3F).shl(6) or byte3.toInt().and(0x3F)).toChar()
}

@Throws(r4::class)
fun handleFourBytes(byte1: Byte, byte2: Byte, byte3: Byte, byte4: Byte, dst: CharArray, index: Int) {
    val byte1Int = byte1.toInt()
    // The shifted sum is zero only for 0xF0 with byte2 of at least 0x90, 0xF1–0xF3, or 0xF4 with
    // byte2 below 0x90. This rejects overlong forms and anything beyond U+10FFFF.
    if (byte2.isNotTrailingByte() || (byte1Int shl 28) + (byte2 + 112) shr 30 != 0 || byte3.isNotTrailingByte() || byte4.isNotTrailingByte()) {
        throw r4.d()
    }
    val codePoint = byte1Int.and(7) shl 18 or byte2.toInt().and(0x3F).shl(12) or byte3.toInt().and(0x3F).shl(6) or byte4.toInt().and(0x3F)
    // For U+1F600, 125 + 55232 gives 0xD83D and 512 + 56320 gives 0xDE00. dst needs room at index
    // + 1.
    val highSurrogate = (codePoint.ushr(10) + 55232).toChar()
    val lowSurrogate = (codePoint.and(1023) + 56320).toChar()
    dst[index] = highSurrogate
    dst[index + 1] = lowSurrogate
}

/**
 * Signed values above -65 are bytes outside 0x80–0xBF.
 */
fun Byte.isNotTrailingByte(): Boolean = this > -65
