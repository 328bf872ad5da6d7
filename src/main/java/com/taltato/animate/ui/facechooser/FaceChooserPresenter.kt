/*
 * Drives the face chooser screen: first attach asks the view for read/write permissions, and
 * faceDetectCoroutine loads the photo at full size, runs the face detector and, on the main
 * thread, routes back or shows the faces for picking. Work in this scope defaults to the IO
 * dispatcher. The photo casts need a PhotoSource, and also a PhotoContainer when exactly one face
 * is found.
 */
package com.taltato.animate.ui.facechooser

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import app.crop.CropRect
import app.crop.CropResultHandler
import app.crop.ImageCropper
import app.animate.media.BitmapManager
import app.animate.media.BitmapResumer
import app.animate.media.DispatcherProvider
import app.animate.media.PhotoContainer
import app.animate.media.PhotoSource
import app.animate.media.ResizeMode
import app.animate.media.SerializableMarker
import app.task.core.UtilsKt
import app.ui.facechooser.FaceChooserView
import app.ui.facechooser.LaunchOnUiCoroutine
import com.github.terrakok.cicerone.Router
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class FaceChooserPresenter(
    private val context: Context?,
    private val dispatchers: DispatcherProvider,
    private val bitmapManager: BitmapManager,
    private val faceDetector: ImageCropper,
    router: Router,
    @JvmField val photo: SerializableMarker?,
    private val enableLandmarks: Boolean
) : MvpPresenter<FaceChooserView>(), CoroutineScope {

    var bounds: RectF? = null
    var detectionStarted = false

    /**
     * A new Job is made on each read, so each launch gets its own parent job rather than one
     * shared by the presenter.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatchers.ioDispatcher() + Job()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.requestReadWritePermissions()
    }

    /**
     * Always reports the back press as handled, routing back as a cancel.
     */
    fun onBackPressed(): Boolean {
        viewState.routeBackCancel()
        return true
    }

    /**
     * Runs block on the main thread, where the view state may be touched.
     */
    fun launchOnUi(block: () -> Unit) =
        launch(Dispatchers.Main, block = LaunchOnUiCoroutine(block, null) as suspend CoroutineScope.() -> Unit)

    /**
     * Loads the photo and finds its faces, then goes on by their number: with none the photo goes
     * back unchanged, with one it goes back with that face, with several they are shown as boxes
     * for the user to pick one (Next is enabled by the tap).
     */
    suspend fun faceDetectCoroutine() {
        detectionStarted = true
        // Suspends until the continuation handed to BitmapResumer is resumed; a null bitmap is
        // treated as zero faces below.
        val bitmap = suspendCancellableCoroutine<Bitmap?> {
            bitmapManager.loadUrl((photo as PhotoSource).photoUrl, ResizeMode.Original, Bitmap.Config.ARGB_8888, true, false, BitmapResumer(it))
        }
        val faces = if (bitmap == null) emptyArray() else detectFaces(bitmap)
        launchOnUi {
            // For example, a null bitmap gives an empty array and the unchanged photo goes back,
            // while three faces hide the progress and show the bitmap with three boxes.
            when (faces.size) {
                0 -> viewState.routeBackSuccess(photo)
                1 -> viewState.routeBackSuccess(UtilsKt.plus(photo as PhotoContainer, faces[0]))
                else -> {
                    viewState.hideProgress()
                    viewState.showBitmap(bitmap, faces)
                }
            }
        }
    }

    /**
     * Suspends until CropResultHandler resumes with the detector's CropRect array, then copies
     * each rect's edges into a RectF, keeping their order.
     */
    private suspend fun detectFaces(source: Bitmap) = run {
        suspendCancellableCoroutine<Array<CropRect>> { continuation ->
            faceDetector.crop(
                source,
                false,
                true,
                CropResultHandler(continuation)
            )
        }
    }.map {
        RectF(
            it.left,
            it.top,
            it.right,
            it.bottom
        )
    }.toTypedArray()
}
