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
          FaceDetectorOptions.Builder().setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_NONE).setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL).setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_NONE).setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE).enableTracking().setMinFaceSize(0.45F).build())

  fun extractPoints(face: Face): Array<PointF> {
    val points = mutableListOf<PointF>()
    val contours = arrayListOf<FaceContour>().apply {
      // face.allContours is read by index, so every contour is collected.
      repeat(face.allContours.size) {
        add(face.allContours[it])
      }
    }
    // All contours' points go into one flat array, so more than one contour gives a longer array.
    val features = contours.flatMap { it.points }.map { PointF(it.x, it.y) }
    points.addAll(features)
    return points.toTypedArray()
  }
}
