package app.animate.media

// Save options sealed class
sealed class SaveOption(
    @JvmField
    val async: Boolean,
    @JvmField
    val format: ImageFormat
) {
    object AutoSave : SaveOption(true, ImageFormat.AUTO)
    
    /**
     * The directory is stored as given; async and format are passed straight to the base class.
     */
    class DirectorySave(
        @JvmField
        val directory: String,
        async: Boolean,
        imageFormat: ImageFormat
    ) : SaveOption(async, imageFormat)
}
