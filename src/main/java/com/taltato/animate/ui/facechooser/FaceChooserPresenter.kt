package com.taltato.animate.ui.facechooser

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import app.crop.CropRect
import app.crop.CropResultHandler
import app.crop.ImageCropper
import app.animate.media.BitmapManager
import app.animate.core.media.DispatcherProvider
import app.animate.media.SerializableMarker
import app.ui.facechooser.FaceChooserView
import c.h.a.a.l_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class FaceChooserPresenter(
    private val context: Context?,
    private val dispatchers: DispatcherProvider,
    private val bitmapManager: BitmapManager,
    private val landmarksModel: ImageCropper,
    router: l_2,
    private val helper: SerializableMarker?,
    private val enableLandmarks: Boolean
) : MvpPresenter<FaceChooserView>(), CoroutineScope {

    private var bounds: RectF? = null
    private var enabled = false

    /**
     * A new Job is built on every read, so launches share no parent and cancelling one leaves the
     * others running.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatchers.main + Job()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Permissions are requested once, on the first attach only, not on each reattach after a
        // configuration change.
        viewState.requestReadWritePermissions()
    }

    /**
     * Always returns true, so the caller treats back as handled and the view decides the route.
     */
    fun onBackPressed(): Boolean {
        viewState.routeBackCancel()
        return true
    }

    /**
     * Suspends until the cropper reports through the handler; cancelling the caller cancels the
     * wait, not necessarily the crop itself.
     */
    private suspend fun detectFaces(source: Bitmap) = run {
        suspendCancellableCoroutine<Array<CropRect>> { continuation ->
            landmarksModel.crop(
                source,
                multipleFaces = false,
                skipIntersect = true,
                onResultHandler = CropResultHandler(continuation)
            )
        }
    }.map {
        // Each crop rect is copied edge for edge into a RectF, keeping the same coordinate space.
        RectF(
            it.left,
            it.top,
            it.right,
            it.bottom
        )
    }.toTypedArray()
}
