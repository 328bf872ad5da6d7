/*
 * Checks the storage permission flow of "Effect" by answering the system permission request by
 * hand. A denial shows the empty state, and its button asks for the same two permissions again. A
 * grant shows the gallery and the camera button, after which the settings button and the camera
 * button still work.
 */
package app.photos.ui

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.view.View.GONE
import android.view.View.VISIBLE
import app.photos.ui.EffectScreen.shown
import app.ui.subscription.sheet.SubscriptionBottomSheet
import com.taltato.animate.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GalleryPermissionTest {
    /**
     * The extra under which the platform's permission request intent carries the permission names;
     * answer sends the same key back together with a results key.
     */
    private val names = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"

    /** The permissions of the app's pending system request. */
    private fun MainActivity.requested(): List<String> =
        shadowOf(this).peekNextStartedActivityForResult().intent.getStringArrayExtra(names)!!.toList()

    /** The host answers the pending system request with [result] for each permission. */
    private fun MainActivity.answer(result: Int) {
        // nextStartedActivityForResult takes the pending request off the queue, unlike the peek in
        // requested, so each request can be answered only once.
        val request = shadowOf(this).nextStartedActivityForResult
        val asked = request.intent.getStringArrayExtra(names)!!
        // The permission is granted in the shadow application too, so later permission checks
        // agree with the result that is sent back.
        if (result == PERMISSION_GRANTED) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked)
        shadowOf(this).receiveResult(request.intent, RESULT_OK, Intent().putExtra(names, asked)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.size) { result }))
        // 100 ms of main-looper time lets the fragment apply the result before visibilities are
        // read.
        EffectScreen.pass(100)
    }

    @Test
    fun aDeniedGrantShowsTheEmptyStateWhoseButtonAsksAgainAndAGrantBringsGalleryCameraAndSettings() {
        val activity = EffectScreen.start(emptyList())
        val effect = activity.shown() as PhotosFragment
        val b = effect.binding!!
        assertEquals(listOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE), activity.requested())
        activity.answer(PERMISSION_DENIED)
        assertEquals(listOf(VISIBLE, GONE, GONE), listOf(b.emptyContainer, b.recyclerViewGallery, b.fab).map { it.visibility })

        b.photosPermissionBtn.performClick()
        assertEquals(listOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE), activity.requested())
        activity.answer(PERMISSION_GRANTED)
        assertEquals(listOf(GONE, VISIBLE, VISIBLE), listOf(b.emptyContainer, b.recyclerViewGallery, b.fab).map { it.visibility })

        // the settings button still opens the sheet, and the camera button asks for the camera
        b.actionButton.performClick()
        EffectScreen.pass(100)
        assertTrue(effect.childFragmentManager.fragments.any { it is SubscriptionBottomSheet })
        b.fab.performClick()
        EffectScreen.pass(100)
        // Only CAMERA and WRITE_EXTERNAL_STORAGE are expected, in that order, even though the
        // storage permissions were already granted.
        assertEquals(listOf(CAMERA, WRITE_EXTERNAL_STORAGE), activity.requested())
    }
}
