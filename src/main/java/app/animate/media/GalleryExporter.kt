/*
 * Copies a finished file into the public Movies/Animate folder and suspends until a media scan
 * hands back its Uri. Returns null when the folder can't be created or any step throws; thrown
 * errors go to Crashlytics.
 */
package app.animate.media

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import kotlin.coroutines.suspendCoroutine

class GalleryExporter(private val context: Context) {
  suspend fun export(path: String): Uri? {
    val parentDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString() + "/Animate")

    if (!parentDir.exists() && !parentDir.mkdirs()) {
      return null
    }

    val file = File(path)
    val newFile = File(parentDir, file.name)
    try {
      file.copyTo(newFile, true)
      // The scanner connection is shared static state, built on the first export and reused
      // afterwards.
      if (MediaScanner.connection == null) {
        MediaScanner.connection = MediaScannerConnection(context, MediaScanner.scanClient)
      }
      MediaScanner.continuation = null
      return suspendCoroutine { MediaScanner.scan(newFile.toString(), it) }
    } catch (e: Exception) {
      FirebaseCrashlytics.getInstance().recordException(e)
    }

    return null
  }
}
