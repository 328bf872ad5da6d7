/*
 * Screen where the user picks a face region on a photo and sends the choice back to the fragment
 * that opened it. A Moxy presenter, built from ServiceLocator services and the "data" argument,
 * drives the view through the FaceChooserView methods. showProgress and hideProgress swap between
 * a looping animation and the controls. showBitmap puts the image in place and fits the face
 * selector over it with the detected boxes. Picking a box stores it in presenter.bounds and
 * enables Next, and Next delivers the result through onActivityResult along with the bundle the
 * fragment was opened with. Detection starts only after storage permissions are granted.
 */
package app.ui.facechooser

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.events.OpenedScreenChooseFace
import app.animate.media.PhotoContainer
import app.animate.media.PhotoSource
import app.animate.media.SerializableMarker
import app.animate.ui.anim.BoundsConsumer
import app.di.ServiceLocator
import app.ui.base.BaseFragment
import app.task.core.UtilsKt
import app.ui.util.PermissionRequester
import com.afollestad.assent.Permission
import com.taltato.animate.R
import com.taltato.animate.ui.facechooser.FaceChooserPresenter
import com.taltato.animate.ui.widget.FaceSelectorView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import moxy.ktx.MoxyKtxDelegate
import kotlin.math.min

class FaceChooserFragment : BaseFragment(), FaceChooserView, View.OnClickListener {

    /**
     * The presenter is created lazily through the Moxy delegate under a tag built from the
     * presenter class name. A missing or non-SerializableMarker "data" argument reaches the
     * presenter as null because of the safe cast.
     */
    val presenter by MoxyKtxDelegate(mvpDelegate, FaceChooserPresenter::class.java.name + ".presenter") {
        requireContext().let { context ->
            with(ServiceLocator.INSTANCE) {
                FaceChooserPresenter(
                    context,
                    dispatchers,
                    bitmapManager,
                    faceDetector,
                    router,
                    arguments?.getSerializable("data") as? SerializableMarker,
                    true
                )
            }
        }
    }

    /**
     * Taken from the "bundle" argument in onCreate and returned unchanged with every successful
     * result. It stays empty if no such argument was given.
     */
    private var resultBundle = Bundle()

    /**
     * Read from the "allow_no_face" argument in onCreate and keeps false when the argument is
     * absent.
     */
    private var allowNoFace = false

    override fun showBitmap(bitmap: Bitmap, bboxes: Array<RectF>) {
        with(requireView().findViewById<ConstraintLayout>(R.id.faceChooserRoot)) {
            // Before the root is laid out, or while a layout is pending, the photo view's size may
            // not be final. Setting the image and fitting the selector then waits for the next
            // layout pass; otherwise both happen at once.
            if (!isLaidOut || isLayoutRequested) {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed first so the work runs for one layout pass only; later layout
                        // changes do not refit the selector.
                        removeOnLayoutChangeListener(this)
                        with(requireView().findViewById<ImageView>(R.id.photo)) {
                            setImageBitmap(bitmap)
                        }
                        layoutFaceSelector(this@FaceChooserFragment, bitmap, bboxes)
                    }
                })
            } else {
                with(requireView().findViewById<ImageView>(R.id.photo)) {
                    setImageBitmap(bitmap)
                }
                layoutFaceSelector(this@FaceChooserFragment, bitmap, bboxes)
            }
        }
    }

    /**
     * Hides the text, button background, Next button and share container, and shows the progress
     * animation looping until hideProgress cancels it.
     */
    override fun showProgress() {
        with(requireView().findViewById<TextView>(R.id.text)) {
            visibility = View.GONE
        }
        with(requireView().findViewById<View>(R.id.buttonBackground)) {
            visibility = View.GONE
        }
        with(requireView().findViewById<MaterialButton>(R.id.nextButton)) {
            visibility = View.GONE
        }
        with(requireView().findViewById<LottieAnimationView>(R.id.progressView)) {
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
            visibility = View.VISIBLE
        }
        with(requireView().findViewById<ConstraintLayout>(R.id.shareContainer)) {
            visibility = View.GONE
        }
    }

    /**
     * Reverses showProgress: the controls come back and the animation is stopped and hidden.
     */
    override fun hideProgress() {
        with(requireView().findViewById<TextView>(R.id.text)) {
            visibility = View.VISIBLE
        }
        with(requireView().findViewById<View>(R.id.buttonBackground)) {
            visibility = View.VISIBLE
        }
        with(requireView().findViewById<MaterialButton>(R.id.nextButton)) {
            visibility = View.VISIBLE
        }
        with(requireView().findViewById<LottieAnimationView>(R.id.progressView)) {
            repeatCount = LottieDrawable.INFINITE
            cancelAnimation()
            visibility = View.GONE
        }
        with(requireView().findViewById<LottieAnimationView>(R.id.progressView)) {
            visibility = View.GONE
        }
        with(requireView().findViewById<ConstraintLayout>(R.id.shareContainer)) {
            visibility = View.VISIBLE
        }
    }

    /**
     * Only leaves the progress state; the action passed in is not run here.
     */
    override fun showNoFaceError(action: () -> Unit) {
        hideProgress()
    }

    override fun allowNextButton() {
        with(requireView().findViewById<Button>(R.id.nextButton)) {
            isEnabled = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_face_chooser, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireView().findViewById<ImageView>(R.id.backBtn)) {
            setOnClickListener(this@FaceChooserFragment)
        }
        with(requireView().findViewById<MaterialButton>(R.id.nextButton)) {
            setOnClickListener(this@FaceChooserFragment)
        }

        ServiceLocator.INSTANCE.screenTracker.trackEvent(OpenedScreenChooseFace.INSTANCE)

        with(requireView().findViewById<FaceSelectorView>(R.id.faceSelector)) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the haptic tick play even when the user turned
            // haptic feedback off system-wide. The chosen box becomes presenter.bounds, which the
            // Next button later reads.
            faceSelectorListener = object : BoundsConsumer {
                override fun accept(box: RectF) {
                    view.performHapticFeedback(
                        HapticFeedbackConstants.VIRTUAL_KEY,
                        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                    )
                    with(presenter) {
                        bounds = box
                        viewState.allowNextButton()
                    }
                }
            }
        }
    }

    /**
     * Always returns true, so the fragment claims the back press and the presenter decides where
     * to navigate.
     */
    override fun handleBack(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.backBtn -> {
                with(presenter) {
                    onBackPressed()
                }
            }
            R.id.nextButton -> {
                with(presenter) {
                    // Next is disabled before routing, so a second tap cannot send the result
                    // twice.
                    viewState.disallowNextButton()
                }
                with(presenter) {
                    // Bounds apply only to a PhotoContainer. Otherwise the photo is returned
                    // unchanged and any selection is dropped.
                    if (bounds != null && photo is PhotoContainer) {
                        // The selected box is merged into the container by UtilsKt.plus. bounds!!
                        // relies on the null check just above.
                        viewState.routeBackSuccess(
                            UtilsKt.plus(
                                photo as PhotoContainer,
                                bounds!!
                            )
                        )
                    } else {
                        viewState.routeBackSuccess(
                            photo
                        )
                    }
                }
            }
        }
    }

    override fun disallowNextButton() {
        with(requireView().findViewById<Button>(R.id.nextButton)) {
            isEnabled = false
        }
    }

    override fun releaseViews() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun requestReadWritePermissions() {
        PermissionRequester.requestPermissions(
            this,
            REQUIRED_PERMISSIONS
        ) { granted ->
            if (granted) {
                with(presenter) {
                    // Detection starts only for a PhotoSource and only once, so granting
                    // again does not restart it.
                    if (photo is PhotoSource && !detectionStarted) {
                        viewState.showProgress()
                        launch { faceDetectCoroutine() }
                    }
                }
            } else {
                // On denial the fragment routes back through a posted runnable, but only while it
                // is still attached. Posting defers that work to a later turn of the UI thread.
                if (isAdded) {
                    view?.post(RouteBackSuccessRunnable(this@FaceChooserFragment))
                }
            }
        }
    }

    override fun routeBackCancel() {
        // Leaves through the global router without delivering any result to the target fragment.
        ServiceLocator.INSTANCE.router.exit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Missing arguments keep the field defaults. Both values are set before super.onCreate
        // runs.
        resultBundle = arguments?.getBundle("bundle") ?: resultBundle

        allowNoFace = arguments?.getBoolean("allow_no_face", allowNoFace) ?: allowNoFace

        super.onCreate(savedInstanceState)
    }

    override fun routeBackSuccess(result: SerializableMarker) {
        // Nothing is delivered when there is no target fragment. The "data" extra carries the
        // choice and the "bundle" extra echoes resultBundle.
        targetFragment?.onActivityResult(
            targetRequestCode,
            Activity.RESULT_OK,
            Intent().apply {
                putExtra("data", result)
                putExtra("bundle", resultBundle)
            }
        )
    }

    companion object {
        @JvmStatic
        private val REQUIRED_PERMISSIONS = arrayOf(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)

        // Fits the face selector over the area the bitmap occupies inside the photo view
        internal fun layoutFaceSelector(
            fragment: FaceChooserFragment,
            bitmap: Bitmap,
            faces: Array<RectF>
        ) {
            // Example: a photo view of 1000x1000 and a bitmap of 2000x1000 give scaleX 0.5 and
            // scaleY 1. The smaller, 0.5, keeps the whole bitmap inside the view.
            val scaleX = fragment.requireView().findViewById<ImageView>(R.id.photo).width.toFloat() / bitmap.width.toFloat()
            val scaleY = fragment.requireView().findViewById<ImageView>(R.id.photo).height.toFloat() / bitmap.height.toFloat()

            val scale = min(scaleX, scaleY)
            val contentWidth = bitmap.width * scale
            val contentHeight = bitmap.height * scale

            // Continuing the example: the content is 1000x500, so left is 0 and top is 250, giving
            // the centered box 0,250 to 1000,750.
            val left: Float = (fragment.requireView().findViewById<ImageView>(R.id.photo).width - contentWidth) / 2
            val top: Float = (fragment.requireView().findViewById<ImageView>(R.id.photo).height - contentHeight) / 2
            val right = fragment.requireView().findViewById<ImageView>(R.id.photo).width - left
            val bottom = fragment.requireView().findViewById<ImageView>(R.id.photo).height - top

            // toInt drops fractional pixels, so each edge can shift by up to one pixel.
            val rect = Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())

            with(fragment.requireView().findViewById<FaceSelectorView>(R.id.faceSelector)) {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Right and bottom margins reuse left and top, since centering leaves equal
                    // gaps on opposite sides.
                    setMargins(rect.left, rect.top, rect.left, rect.top)
                }
            }

            with(fragment.requireView().findViewById<FaceSelectorView>(R.id.faceSelector)) {
                setupBoxes(faces)
                // Boxes are set before requestLayout, so the pass that applies the new margins
                // also uses the new boxes.
                requestLayout()
            }
        }
    }


}
