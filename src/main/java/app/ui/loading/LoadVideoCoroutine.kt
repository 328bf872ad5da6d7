package app.ui.loading

import android.graphics.Bitmap
import app.animate.media.BitmapDeliverer
import app.animate.media.ResizeMode
import app.di.AppConfig
import app.di.ServiceLocator
import com.taltato.animate.R
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Starts loadVideo in the fragment's scope; the Java fragment keeps the returned job.
 */
fun LoadingFragment.launchLoadVideo(): Job = launch { loadVideo(this) }

/**
 * Downloads the music and the optional video, loads the watermark bitmap
 * and then starts processing them.
 */
suspend fun LoadingFragment.loadVideo(scope: CoroutineScope) {
    // The music URL must be set on the template; a null template or URL throws here before any
    // download starts.
    val downloadMusicResult = ServiceLocator.INSTANCE.dataProvider.download(
        AppConfig.template!!.musicUrl!!, {}, {}, {}
    )

    // Without a video URL the pair falls back to false and null, so processing runs on music
    // alone.
    val (isVideoDownloaded, videoPath) = AppConfig.template!!.videoUrl?.let {
        ServiceLocator.INSTANCE.dataProvider.download(it, {}, {}, {})
    } ?: (false to null)

    // Load the watermark bitmap
    watermark = suspendCancellableCoroutine {
        val deliverer = BitmapDeliverer(it)
        ServiceLocator.INSTANCE.bitmapManager.loadResource(
            R.drawable.watermark, ResizeMode.Original,
            Bitmap.Config.ARGB_8888, true, false,
            deliverer
        )
    }

    processingJob = scope.launch(ServiceLocator.INSTANCE.dispatchers.ioDispatcher()) {
        // A failed music download skips processing entirely and only calls the router.
        if (downloadMusicResult.first) {
            AppConfig.userId = File(
                ServiceLocator.appContext.filesDir, UUID.randomUUID().toString() + ".mp4"
            ).toString()
            val musicPath = downloadMusicResult.second!!
            // The video path is passed only when its download succeeded, otherwise null.
            app.animate.media.VideoInitTask(
                this, presenter,
                ProcessMediaAction(this@loadVideo, musicPath, if (isVideoDownloaded) videoPath else null),
                HideLoadingAction.INSTANCE
            )()
        } else {
            ServiceLocator.INSTANCE.router.exit()
        }
    }
}
