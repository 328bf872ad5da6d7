/*
 * Gallery row kinds: a Video holding a VideoModel, or the single SeeEffects entry.
 */
package app.gallery.adapter

import com.taltato.animate.ui.gallery.model.VideoModel
import java.io.Serializable

sealed class GalleryItem : Serializable {
    class Video(@JvmField val media: VideoModel) : GalleryItem()
    object SeeEffects : GalleryItem()
}
