package app.animate.media

import android.graphics.PointF
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceContour
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions

object PointExtractor {
  /**
   * Built once when the object is first used and shared by every caller.
   */
  val mlkitFaceDetector =
      FaceDetection.getClient(
          FaceDetectorOptions.Builder().setLandmarkMode(1).setContourMode(2).setClassificationMode(1).setPerformanceMode(2).enableTracking().setMinFaceSize(0.45F).build())

  fun extractPoints(frame: Face): Array<PointF> {
    val points = mutableListOf<PointF>()
    val faces = arrayListOf<FaceContour>().apply {
      // frame.allContours is read by index, so every contour is collected.
      repeat(frame.allContours.size) {
        add(frame.allContours[it])
      }
    }
    // All faces' points go into one flat array, so more than one face gives a longer array.
    val features = faces.flatMap { it.points }.map { PointF(it.x, it.y) }
    points.addAll(features)
    return points.toTypedArray()
  }
}
