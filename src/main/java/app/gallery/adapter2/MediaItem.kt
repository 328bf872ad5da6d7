/*
 * Serializable gallery item type whose only variant, Photo, holds index, path and name.
 */
package app.gallery.adapter2

import java.io.Serializable

sealed class MediaItem : Serializable {
    class Photo(
        @JvmField
        val index: Int = -1,
        @JvmField val localPath: String = "",
        val name: String = ""
    ) : MediaItem()

}
