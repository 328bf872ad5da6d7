/*
 * Checks that back from the face chooser returns to "Effect" alone, with no photo stored and no
 * toast. It also checks that a later demo-photo pick runs detection again and goes on to "Photos".
 */
package app.ui.facechooser

import app.di.AppConfig
import app.photos.ui.EffectScreen
import app.photos.ui.EffectScreen.shown
import app.photos.ui.EffectScreen.stepUntil
import app.photos.ui.PhotosFragment
import app.ui.gallery.view.GalleryFragment
import com.taltato.animate.R
import java.io.File
import com.taltato.animate.ui.widget.FaceSelectorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FaceChooserBackTest {
    @Test
    fun backLeavesTheChooserWithoutAChoiceAndALaterPickDetectsAfresh() {
        val (pair, activity) = EffectScreen.pickTwoFacePhoto()
        // Two boxes mean detection has finished on both drawn faces before back is pressed.
        stepUntil { activity.findViewById<FaceSelectorView?>(R.id.faceSelector)?.boxes?.size == 2 }

        activity.onBackPressed()
        stepUntil { activity.shown() is PhotosFragment }
        // Only the "Effect" fragment remains, so the chooser was removed rather than kept behind
        // it.
        assertEquals(listOf("Effect"), activity.supportFragmentManager.fragments.map { it.tag })
        assertNull(AppConfig.photo)
        assertNull(ShadowToast.getLatestToast())

        // a later pick gets a chooser of its own: the demo photo's one face goes on to "Photos"
        EffectScreen.pass(1000)
        (activity.shown() as PhotosFragment).binding!!.recyclerViewDemo
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // One face needs no choice, so this pick goes straight to "Photos".
        stepUntil { activity.shown() is GalleryFragment }
        assertEquals(File(pair.parentFile, "temp/rihanna.jpg").path, AppConfig.photoUrl)
    }
}
