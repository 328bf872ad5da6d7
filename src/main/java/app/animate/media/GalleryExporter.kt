package app.animate.media

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import java.io.File

class GalleryExporter(private val context: Context) {
  suspend fun export(path: String): Uri? {
    val parentDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString() + "/Animate")

    // Returns null when the folder is absent and cannot be created.
    if (!parentDir.exists() && !parentDir.mkdirs()) {
      return null
    }

    val file = File(path)
    val newFile = File(parentDir, file.name)
    try {
      // Overwrites any file with the same name already in the folder.
      file.copyTo(newFile, true)
      if (MediaScanner.connection == null) {
        MediaScanner.connection = MediaScannerConnection(context, MediaScanner.scanClient)
      }
      // Clears any previous waiter before starting a new scan.
      MediaScanner.continuation = null
      return MediaScanner.scan(newFile.toString())
    } catch (e: Exception) {
      // Any copy or scan failure is reported and the method returns null.
      c.c.c.m.c_2.a().b(e)
    }

    return null
  }
}
