package app.animate.media

// Resize mode sealed class
sealed class ResizeMode {
    /**
     * The protected constructor means Auto cannot be built from outside its hierarchy.
     */
    class Auto protected constructor() : ResizeMode()
    object Original : ResizeMode()
    class Exact(val width: Int, val height: Int) : ResizeMode()
    class Fit(val width: Int, val height: Int, val preserveAspect: Boolean) : ResizeMode()
}
