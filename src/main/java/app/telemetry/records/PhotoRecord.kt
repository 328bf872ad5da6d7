package app.telemetry.records

import app.gallery.adapter2.MediaItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.taltato.animate.ui.photos.model.RecentPhotoModel

/**
 * The recent photos list as it is stored under "recent_photos": a JSON array of {"path": ...}
 * objects, oldest first. Read back, each path becomes a photo item with no drawable index.
 */
object PhotoRecord {
    private val adapter: JsonAdapter<List<RecentPhotoModel>> = Moshi.Builder().build()
        .adapter(Types.newParameterizedType(List::class.java, RecentPhotoModel::class.java))

    @JvmStatic
    fun fromJson(json: String): List<MediaItem.Photo> =
        adapter.fromJson(json).orEmpty().map { MediaItem.Photo(localPath = it.path) }

    @JvmStatic
    fun toJson(photos: List<MediaItem.Photo>): String =
        adapter.toJson(photos.map { RecentPhotoModel(it.localPath) })
}
