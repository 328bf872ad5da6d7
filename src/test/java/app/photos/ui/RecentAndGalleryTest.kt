/*
 * Checks the two photo rows of "Effect". The recent row lists the stored recents newest first and
 * skips paths whose file is missing. The device gallery reads images through a ContentProvider
 * registered under the MediaStore authority. A tap on its one image moves that path to the end of
 * the stored recents and opens "Photos".
 */
package app.photos.ui

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.graphics.RectF
import android.net.Uri
import android.provider.MediaStore.Images.Media
import androidx.recyclerview.widget.RecyclerView
import app.di.AppConfig
import app.di.ServiceLocator
import app.gallery.adapter2.MediaItem
import app.gallery.adapter2.ThumbnailAdapter
import app.photos.ui.EffectScreen.shown
import app.photos.ui.EffectScreen.stepUntil
import app.task.core.UtilsKt
import app.telemetry.records.PhotoRecord
import app.ui.gallery.view.GalleryFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecentAndGalleryTest {
    /** The device's MediaStore, holding the one image in [data]. */
    class Images : ContentProvider() {
        /**
         * Projection, selection and order are ignored; every query returns one row with id 1, the
         * path in data and a JPEG type.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(Media._ID, Media.DATA, Media.MIME_TYPE)).apply { addRow(arrayOf(1, data, "image/jpeg")) }
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/jpeg"
        /**
         * Nothing here writes to the provider: insert returns null, and delete and update report
         * zero rows changed.
         */
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        /**
         * This is set before the provider is built, and query reads it afresh on each call.
         */
        companion object { var data = "" }
    }

    @Test
    fun recentsShowNewestFirstWithoutMissingFilesAndAGalleryPickMovesToTheEndOfTheList() {
        val face = RectF(0.25f, 0.15f, 0.75f, 0.8f)
        val old = EffectScreen.photo("old", face)
        val device = EffectScreen.photo("device", face)
        Images.data = device.path
        // Registers Images under the external images authority, so the app's MediaStore queries
        // reach this provider.
        Robolectric.buildContentProvider(Images::class.java).create(Media.EXTERNAL_CONTENT_URI.authority)
        // deleted.jpg is never written, so it stands for a recent whose file is gone.
        val gone = File(old.parentFile, "deleted.jpg")
        val activity = EffectScreen.start(listOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE),
            recents = listOf(device, gone, old))
        val binding = (activity.shown() as PhotosFragment).binding!!

        // newest first, the missing file left out of the row (but not of the stored list)
        val recentRow = (binding.recyclerViewRecent.adapter as ThumbnailAdapter).items
        // Stored as device, gone, old, the row shows them reversed with gone dropped: old, then
        // device.
        assertEquals(listOf(old.path, device.path), recentRow.map { (it as MediaItem.Photo).localPath })

        // the device gallery (read after the storage grant) lists the MediaStore image; a tap on it
        // moves its path to the end of the stored recents, once, and goes on to the face
        val gallery: RecyclerView = binding.recyclerViewGallery
        stepUntil { gallery.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, gallery.adapter!!.itemCount)
        gallery.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        stepUntil { activity.shown() is GalleryFragment }
        assertEquals(device.path, AppConfig.photoUrl)
        val stored = PhotoRecord.fromJson(UtilsKt.getRecents(ServiceLocator.INSTANCE.configProvider))
        // The device path moves from first to last, giving gone, old, device; the missing path
        // stays stored.
        assertEquals(listOf(gone.path, old.path, device.path), stored.map { it.localPath })
    }
}
