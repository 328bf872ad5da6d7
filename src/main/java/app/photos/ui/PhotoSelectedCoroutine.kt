/*
 * Handles a tapped photo item: a device photo is used by its stored path, while a bundled demo
 * photo is logged, rendered from its drawable resource into a bitmap and saved to a temporary JPEG
 * to get a path. That path is moved to the end of the recent-photos list kept in the config
 * provider and then passed to the face chooser on the main dispatcher. The function suspends only
 * while a demo bitmap is saved.
 */
package app.photos.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import app.analytics.events.PressedDemoPhoto
import app.animate.media.ImageFormat
import app.animate.media.PhotoContainer
import app.animate.media.SaveOption
import app.animate.media.UriPathResumer
import app.di.ServiceLocator
import app.gallery.adapter2.MediaItem as PhotoItem
import app.telemetry.records.PhotoRecord
import app.task.core.UtilsKt
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun PhotosFragment.photoSelected(item: PhotoItem?) {
    val photo = item as PhotoItem.Photo
    // An index of -1 takes the stored local path; any other index is used as a drawable resource
    // id.
    val imagePath = if (photo.index == -1) photo.localPath 
    else {
        val demoPhotoAnalytics = PressedDemoPhoto(photo.name)

        ServiceLocator.INSTANCE.screenTracker.trackEvent(demoPhotoAnalytics)

        val context = requireContext()
        val drawableId = photo.index
        val drawable = context.getDrawable(drawableId)!!

        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        val bitmap = when (drawable) {
            is BitmapDrawable -> {
                // width and height were just read from this drawable, so this comparison is false and the
                // existing bitmap is reused.
                if (width != drawable.intrinsicWidth || height != drawable.intrinsicHeight) {
                    Bitmap.createScaledBitmap(drawable.bitmap, width, height, true)
                }
                else {
                    drawable.bitmap
                }
            }
            else -> {
                // The bounds are saved here and restored after drawing, since drawing at full
                // intrinsic size requires changing them.
                val bounds = drawable.bounds
                val left = bounds.left
                val top = bounds.top
                val right = bounds.right
                val bottom = bounds.bottom

                // Example: a 640x480 non-bitmap drawable is drawn into a 640x480 ARGB_8888 bitmap
                // with bounds temporarily 0,0,640,480.
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

                drawable.setBounds(0, 0, width, height)
                val canvas = Canvas(bitmap)
                drawable.draw(canvas)
                drawable.setBounds(left, top, right, bottom)
                bitmap
            }
        }
        val repository = ServiceLocator.INSTANCE.bitmapManager
        // Bridges the callback-based save to a suspend call; the continuation goes to
        // UriPathResumer, and the String it resumes with becomes imagePath.
        suspendCancellableCoroutine<String?> {
            val saveOption = SaveOption.DirectorySave("temp", false, ImageFormat.JPEG)
            val resumer = UriPathResumer(it)
            repository.saveBitmap(bitmap, photo.name, saveOption, resumer)
        }
    }
    GlobalScope.launch(ServiceLocator.INSTANCE.dispatchers.mainDispatcher()) {

        val photoContainer = PhotoContainer(imagePath!!, false)

        val recentPhotos = PhotoRecord.fromJson(UtilsKt.getRecents(ServiceLocator.INSTANCE.configProvider)).toMutableList()

        // Removing an entry with the same path before appending moves a reselected photo to the
        // end instead of listing it twice.
        val existedPhoto = recentPhotos.firstOrNull { it.localPath == imagePath }

        if (existedPhoto != null) recentPhotos.remove(existedPhoto)

        recentPhotos.add(
            PhotoItem.Photo(
                localPath = imagePath
            )
        )

        UtilsKt.setRecents(ServiceLocator.INSTANCE.configProvider, PhotoRecord.toJson(recentPhotos))

        openFaceChooser(photoContainer)
    }
}
