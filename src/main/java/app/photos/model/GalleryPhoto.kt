package app.photos.model

/**
 * One image of the device gallery as the media store lists it; the screen shows it by its path.
 */
class GalleryPhoto(
    val id: Long = 0,
    @JvmField val photoPath: String,
    val size: Long = 0,
    val displayName: String? = null,
    val mimeType: String? = null,
    val width: Int = 0,
    val height: Int = 0
)
