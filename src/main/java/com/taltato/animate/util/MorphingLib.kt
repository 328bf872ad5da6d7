package com.taltato.animate.util

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import kotlin.math.max
import kotlin.math.min

/**
 * The face morph. initWithImageFrom keeps a source image and its points (x,y pairs) and
 * triangulates the points once (Delaunay); morphingImagePoints then draws each triangle of the
 * image with the affine map that carries its three source points to the given points, filling
 * the target triangle, so every source point lands on its new position.
 */
object MorphingLib {
    /**
     * The state is shared by every caller of this object. Both methods are synchronized, so a
     * morph never mixes an image with triangles from a different init.
     */
    private var image: Bitmap? = null
    private var sourcePoints = FloatArray(0)
    private var triangles = IntArray(0)

    @Synchronized
    fun initWithImageFrom(bitmap: Bitmap, points: FloatArray) {
        image = bitmap
        // The array is copied, so later changes to the caller's array cannot shift the source
        // points under the triangulation.
        sourcePoints = points.copyOf()
        triangles = triangulate(sourcePoints)
    }

    /**
     * Returns a new bitmap of the source image's size; points must list the same points, in the
     * same order, as the ones given to initWithImageFrom.
     */
    @Synchronized
    fun morphingImagePoints(points: FloatArray, config: Bitmap.Config): Bitmap {
        // Throws if initWithImageFrom has not run yet.
        val source = image!!
        // The size comes from the source image, and the pixel format from the caller.
        val result = Bitmap.createBitmap(source.width, source.height, config)
        val canvas = Canvas(result)
        // The unwarped image goes underneath any spot no triangle covers.
        canvas.drawBitmap(source, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        // Each triangle is filled (without anti-aliasing, so triangles sharing an edge leave no
        // seam) with the image through its affine map.
        val shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG).apply { this.shader = shader }
        val matrix = Matrix()
        val path = Path()
        val src = FloatArray(6)
        val dst = FloatArray(6)
        // The list holds three point indexes per triangle.
        for (t in triangles.indices step 3) {
            for (k in 0 until 3) {
                val i = triangles[t + k]
                src[2 * k] = sourcePoints[2 * i]
                src[2 * k + 1] = sourcePoints[2 * i + 1]
                // points needs at least as many entries as sourcePoints, or indexing past its end
                // throws.
                dst[2 * k] = points[2 * i]
                dst[2 * k + 1] = points[2 * i + 1]
            }
            // A degenerate source triangle has no affine map and is skipped.
            if (!matrix.setPolyToPoly(src, 0, dst, 0, 3)) continue
            // The local matrix moves the image so that the source triangle's pixels fall inside
            // the target path.
            shader.setLocalMatrix(matrix)
            // rewind clears the path but keeps its storage for the next triangle.
            path.rewind()
            path.moveTo(dst[0], dst[1])
            path.lineTo(dst[2], dst[3])
            path.lineTo(dst[4], dst[5])
            path.close()
            canvas.drawPath(path, paint)
        }
        return result
    }

    /**
     * Bowyer-Watson Delaunay triangulation; returns point indexes, three per triangle. A point
     * equal to an earlier one is left out.
     */
    private fun triangulate(points: FloatArray): IntArray {
        // A trailing odd float is ignored.
        val n = points.size / 2
        // With fewer than three points there are no triangles, and the result is just the source
        // image.
        if (n < 3) return IntArray(0)
        val xs = DoubleArray(n + 3)
        val ys = DoubleArray(n + 3)
        var minX = Double.MAX_VALUE
        var minY = Double.MAX_VALUE
        var maxX = -Double.MAX_VALUE
        var maxY = -Double.MAX_VALUE
        for (i in 0 until n) {
            xs[i] = points[2 * i].toDouble()
            ys[i] = points[2 * i + 1].toDouble()
            minX = min(minX, xs[i]); maxX = max(maxX, xs[i])
            minY = min(minY, ys[i]); maxY = max(maxY, ys[i])
        }
        // A super-triangle far around all points; triangles touching it are dropped at the end.
        val size = max(max(maxX - minX, maxY - minY), 1.0) * 100
        val midX = (minX + maxX) / 2
        val midY = (minY + maxY) / 2
        xs[n] = midX - size; ys[n] = midY - size
        xs[n + 1] = midX + size; ys[n + 1] = midY - size
        xs[n + 2] = midX; ys[n + 2] = midY + size
        var triangles = mutableListOf(intArrayOf(n, n + 1, n + 2))
        val seen = HashSet<Pair<Double, Double>>()
        for (i in 0 until n) {
            // Only exactly equal coordinates count as duplicates.
            if (!seen.add(xs[i] to ys[i])) continue
            val bad = triangles.filter { inCircumcircle(it, xs[i], ys[i], xs, ys) }
            // The cavity's outline: edges of the removed triangles that no other removed one shares.
            val edges = ArrayList<IntArray>()
            for (t in bad) {
                for (e in 0 until 3) {
                    val a = t[e]
                    val b = t[(e + 1) % 3]
                    // The identity check keeps a triangle from matching itself.
                    if (bad.none { it !== t && a in it && b in it }) edges.add(intArrayOf(a, b))
                }
            }
            triangles = triangles.filterTo(ArrayList()) { t -> bad.none { it === t } }
            for (edge in edges) triangles.add(intArrayOf(edge[0], edge[1], i))
        }
        // Indexes n and above belong to the super-triangle.
        return triangles.filter { t -> t.all { it < n } }.flatMap { it.asList() }.toIntArray()
    }

    private fun inCircumcircle(t: IntArray, px: Double, py: Double, xs: DoubleArray, ys: DoubleArray): Boolean {
        val ax = xs[t[0]] - px
        val ay = ys[t[0]] - py
        val bx = xs[t[1]] - px
        val by = ys[t[1]] - py
        val cx = xs[t[2]] - px
        val cy = ys[t[2]] - py
        val det = (ax * ax + ay * ay) * (bx * cy - cx * by) -
            (bx * bx + by * by) * (ax * cy - cx * ay) +
            (cx * cx + cy * cy) * (ax * by - bx * ay)
        val orientation = (xs[t[1]] - xs[t[0]]) * (ys[t[2]] - ys[t[0]]) - (ys[t[1]] - ys[t[0]]) * (xs[t[2]] - xs[t[0]])
        // The determinant's sign means "inside" for only one winding, so the orientation of the
        // triangle picks which sign to accept.
        return if (orientation > 0) det > 0 else det < 0
    }
}
