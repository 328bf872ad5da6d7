package app.telemetry.records

/**
 * For example, clamp(0f..1f, 1.5f) returns 1f. An empty range throws.
 */
object RangeUtils {
    /** The value held within the range. */
    fun clamp(range: ClosedFloatingPointRange<Float>, value: Float): Float = value.coerceIn(range)
}
