package app.animate.media

// Save options sealed class
sealed class SaveOption(
    @JvmField
    val enabled: Boolean,
    @JvmField
    val format: ImageFormat
) {
    object AutoSave : SaveOption(true, ImageFormat.AUTO)
    
    /**
     * The directory is stored as given; enabled and format are passed straight to the base class.
     */
    class DirectorySave(
        @JvmField
        val directory: String,
        enabled: Boolean,
        imageFormat: ImageFormat
    ) : SaveOption(enabled, imageFormat)
}
