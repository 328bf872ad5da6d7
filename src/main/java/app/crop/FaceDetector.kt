/*
 * Runs face detection on a bitmap and reports the faces as an array of CropRect through a
 * callback. crop picks the fast or the accurate detector, wraps the bitmap as an InputImage and
 * attaches two listeners to the returned task. The success listener turns each face's bounding box
 * into a CropRect, either in pixels or as fractions of the bitmap size. The failure listener
 * reports an empty array, so either way the caller gets an array through the same callback.
 */
package app.crop

import android.graphics.Bitmap
import android.graphics.RectF
import app.animate.media.BitmapManager
import app.di.ServiceLocator
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetector as VisionFaceDetector
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class FaceDetector(
    private val bitmapManager: BitmapManager,
    private val accurateFaceDetector: VisionFaceDetector,
    private val fastFaceDetector: VisionFaceDetector
) : ImageCropper, CoroutineScope {

    /**
     * Rotation 0 means the bitmap is analyzed as it is. The result arrives later through the task
     * listeners, not before crop returns.
     */
    override fun crop(
        bitmap: Bitmap, fastDetection: Boolean, normalize: Boolean,
        callback: (Array<CropRect>) -> Unit
    ) {
        (if (fastDetection) fastFaceDetector else accurateFaceDetector)
            .process(InputImage.fromBitmap(bitmap, 0))
            .addOnSuccessListener(FaceDetectionSuccessListener(callback, normalize, bitmap))
            .addOnFailureListener(FaceDetectionFailureListener(callback))
    }

    /**
     * The getter builds a fresh context on each access from the shared default dispatcher plus a
     * new SupervisorJob.
     */
    override val coroutineContext: CoroutineContext
        get() = ServiceLocator.INSTANCE.dispatchers.defaultDispatcher() + SupervisorJob()

    class FaceDetectionSuccessListener(
        private val callback: (Array<CropRect>) -> Unit,
        private val normalize: Boolean,
        private val bitmap: Bitmap
    ) : OnSuccessListener<List<Face>> {

        // Each detected face becomes one CropRect, in the order the detector returned them. An
        // empty face list yields an empty array.
        override fun onSuccess(result: List<Face>) {
            val list = mutableListOf<CropRect>()
            val size = result.size
            for (i in 0 until size) {
                val box = result[i].boundingBox
                // Example: a box with left 50 and right 150 in a bitmap 200 wide becomes 0.25 to
                // 0.75 horizontally. Vertical edges are divided by the bitmap height in the same
                // way.
                if (normalize) {
                    // Bounds relative to the bitmap size
                    val width = bitmap.width.toFloat()
                    val height = bitmap.height.toFloat()
                    list.add(
                        CropRect(
                            RectF(
                                box.left.toFloat() / width,
                                box.top.toFloat() / height,
                                box.right.toFloat() / width,
                                box.bottom.toFloat() / height
                            )
                        )
                    )
                } else {
                    // Without normalize, the box keeps the detector's pixel coordinates.
                    list.add(CropRect(RectF(box)))
                }
            }
            callback.invoke(list.toTypedArray())
        }
    }

    class FaceDetectionFailureListener(private val callback: (Array<CropRect>) -> Unit) :
        OnFailureListener {

        /**
         * A failed detection is reported exactly like finding no faces, so callers cannot tell the
         * two apart.
         */
        override fun onFailure(e: Exception) {
            callback.invoke(arrayOf())
        }
    }
}
