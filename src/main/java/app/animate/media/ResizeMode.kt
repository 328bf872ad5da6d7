/*
 * Closed set of ways to size a loaded image: original, exact width and height, or fit with
 * optional aspect preservation.
 */
package app.animate.media

// Resize mode sealed class
sealed class ResizeMode {
    class Auto protected constructor() : ResizeMode()
    object Original : ResizeMode()
    class Exact(@JvmField val width: Int, @JvmField val height: Int) : ResizeMode()
    class Fit(@JvmField val width: Int, @JvmField val height: Int, @JvmField val preserveAspect: Boolean) : ResizeMode()
}
