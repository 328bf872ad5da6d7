package app.crop

import android.graphics.Bitmap
import android.graphics.RectF
import app.animate.media.BitmapManager
import app.di.ServiceLocator
import c.c.a.a.l.e_2
import c.c.a.a.l.f_2
import c.c.d.b.b.a_2
import c.c.d.b.b.d_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Reports faces as CropRect arrays through a callback, never by return value.
 */
class FaceDetector(
    private val bitmapManager: BitmapManager,
    private val firebaseVisionFaceDetector: d_2,
    private val firebaseVisionFastFaceDetector: d_2
) : ImageCropper, CoroutineScope {

    override fun crop(
        bitmap: Bitmap, fastDetection: Boolean, normalize: Boolean,
        callback: (Array<CropRect>) -> Unit
    ) {
        // Detection runs asynchronously. Exactly one of the two listeners below invokes the
        // callback, once.
        firebaseVisionFastFaceDetector.h0(c.c.d.b.a.a_2.a(bitmap, 0))
            .f(FaceDetectionSuccessListener(callback, normalize, bitmap))
            .d(FaceDetectionFailureListener(callback))
    }

    /**
     * Each read builds a new SupervisorJob, so coroutines launched here share no parent and one
     * failing does not cancel the others.
     */
    override val coroutineContext: CoroutineContext
        get() = ServiceLocator.preferences.ioDispatcher + SupervisorJob()

    class FaceDetectionSuccessListener(
        private val callback: (Array<CropRect>) -> Unit,
        private val normalize: Boolean,
        private val bitmap: Bitmap
    ) : f_2<List<a_2>> {

        // Keeps the detector's order of faces. An empty result gives an empty array.
        override fun b(result: List<a_2>) {
            val list = mutableListOf<CropRect>()
            val size = result.size
            for (i in 0 until size) {
                val b = result[i].a
                // For example, a 200x100 bitmap and a box of (50,20,150,80) give
                // (0.25,0.2,0.75,0.8).
                if (normalize) {
                    // Bounds relative to the bitmap size
                    val width = bitmap.width.toFloat()
                    val height = bitmap.height.toFloat()
                    list.add(
                        CropRect(
                            RectF(
                                b.left.toFloat() / width,
                                b.top.toFloat() / height,
                                b.right.toFloat() / width,
                                b.bottom.toFloat() / height
                            )
                        )
                    )
                } else {
                    // Keeps pixel coordinates of the bitmap as detected.
                    list.add(CropRect(RectF(b)))
                }
            }
            callback.invoke(list.toTypedArray())
        }
    }

    class FaceDetectionFailureListener(private val callback: (Array<CropRect>) -> Unit) :
        e_2 {

        override fun d(e: Exception) {
            // Failure is reported as an empty array, the same as finding no faces, so callers
            // cannot tell the two apart.
            callback.invoke(arrayOf())
        }
    }
}
