/*
 * Checks that MorphingLib moves a marked point of an image and leaves the corners in place. A
 * 100×100 white image with a 3×3 red block around (30,30) is set up with the four corners and that
 * point. It is then morphed with the same corners and the point moved to (60,50). Red must appear
 * at (60,50) and leave (30,30), while a pixel near a corner stays white.
 */
package com.taltato.animate.util

import android.graphics.Bitmap
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MorphingLibTest {
    @Test
    fun theMarkedSourcePointIsDrawnAtItsTargetWhileTheCornersStay() {
        val image = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        for (x in 29..31) for (y in 29..31) image.setPixel(x, y, Color.RED)
        // a corner point given twice must not break the triangulation
        val corners = floatArrayOf(0f, 0f, 99f, 0f, 99f, 99f, 0f, 99f, 0f, 0f)
        // The arrays are x,y pairs: five corner pairs, (0,0) twice, then the marked point (30,30)
        // as the sixth pair.
        MorphingLib.initWithImageFrom(image, corners + floatArrayOf(30f, 30f))

        val morphed = MorphingLib.morphingImagePoints(corners + floatArrayOf(60f, 50f), Bitmap.Config.ARGB_8888)

        assertEquals(100, morphed.width)
        assertEquals(Color.RED, morphed.getPixel(60, 50))
        assertNotEquals(Color.RED, morphed.getPixel(30, 30))
        // (97,2) lies by the top-right corner, whose control point does not move between the two
        // arrays.
        assertEquals(Color.WHITE, morphed.getPixel(97, 2))
    }
}
