package app.animate.media

import android.graphics.PointF
import c.c.d.b.b.a_2
import c.c.d.b.b.b_2
import c.c.d.b.b.c_2
import c.c.d.b.b.e_2

object PointExtractor {
  /**
   * Built once when the object is first used and shared by every caller.
   */
  val config =
      c_2.a(
          e_2(1, 2, 1, 2, true, 0.45F, null))

  fun extractPoints(frame: a_2): Array<PointF> {
    val points = mutableListOf<PointF>()
    val faces = arrayListOf<b_2>().apply {
      // frame.j is read by index through size() and valueAt(), so every face is collected.
      repeat(frame.j.size()) {
        add(frame.j.valueAt(it))
      }
    }
    // All faces' points go into one flat array, so more than one face gives a longer array.
    val features = faces.flatMap { it.b }.map { PointF(it.x, it.y) }
    points.addAll(features)
    return points.toTypedArray()
  }
}
