/*
 * Shows a front-facing camera preview that switches between a live recording state and a recorded
 * state, where the captured bitmap replaces the preview. onViewCreated binds the views, sets up
 * the preview and wires the buttons. onResume, onPause, permission results and setState then open
 * and close the camera by hand. The presenter is built lazily through MoxyKtxDelegate by a factory
 * that reads the fragment arguments. Every binding!! access relies on running between
 * onViewCreated, which sets binding, and onDestroyView, which clears it.
 */
package app.live.video

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.di.ServiceLocator
import app.ui.binding.CameraBinding
import app.ui.util.clipRounded
import app.ui.base.BaseFragment
import app.animate.media.DebounceClickListener
import app.shared.android.view.ext.util.dp
import com.taltato.animate.R
import com.taltato.animate.ui.live.presenter.LiveVideoPresenter
import java.io.File
import moxy.MvpView
import moxy.ktx.MoxyKtxDelegate

class LiveVideoFragment : BaseFragment(), MvpView {
    /**
     * Non-null only from onViewCreated until onDestroyView; PreDrawListener also reads it through
     * this field.
     */
    @JvmField internal var binding: CameraBinding? = null

    @JvmField internal var outputFile: File? = null
    /**
     * Shown in photoImage when setState switches to STATE_RECORDED, so it must be assigned before
     * that call; if it is null, the image is left empty.
     */
    @JvmField internal var capturedBitmap: Bitmap? = null

    private lateinit var preDrawListener: ViewTreeObserver.OnPreDrawListener

    /**
     * Starts in the recording state; handleBack and setState both branch on this value.
     */
    private var state = STATE_RECORDING

    companion object {
        private const val STATE_RECORDING = 1
        /**
         * Public, unlike STATE_RECORDING, so code outside the class can call
         * setState(STATE_RECORDED).
         */
        const val STATE_RECORDED = 2
    }

    /**
     * Called by the delegate when it creates the presenter; a missing argument, or one that is not
     * a CameraMarker, is passed as null.
     */
    private inner class PresenterFactory : () -> LiveVideoPresenter {
        override fun invoke(): LiveVideoPresenter = LiveVideoPresenter(
            ServiceLocator.INSTANCE.router,
            requireContext(),
            arguments?.getSerializable("live_video_options") as? CameraMarker,
        )
    }

    private val presenterDelegate = MoxyKtxDelegate(
        mvpDelegate,
        LiveVideoPresenter::class.java.name + ".presenter",
        PresenterFactory()
    )

    val presenter: LiveVideoPresenter by presenterDelegate

    override fun onDestroyView() {
        super.onDestroyView()
        // The preview is destroyed before binding is cleared, because the view can no longer be
        // reached once binding is null.
        binding!!.preview.destroy()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Closes the camera while the fragment is paused; onResume opens it again.
        binding!!.preview.close()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // all() returns true for an empty array, so an empty grantResults counts as granted.
        val granted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }

        if (granted) {
            binding!!.let {
                // Skips the open call when onResume has already opened the camera.
                if (!it.preview.isOpened) {
                    it.preview.open()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding!!.preview.open()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the root's layout_ attributes are not applied against the
        // container.
        return inflater.inflate(R.layout.fragment_live_video, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = CameraBinding.bind(view)

        // camera library log level
        com.otaliastudios.cameraview.CameraLogger.setLogLevel(com.otaliastudios.cameraview.CameraLogger.LEVEL_VERBOSE)

        // Kept in a field so the listener can be registered on cameraEllipse's view tree observer.
        preDrawListener = PreDrawListener(this)

        binding!!.cameraEllipse.viewTreeObserver.addOnPreDrawListener(preDrawListener)

        binding!!.photoImage.clipRounded(radius = 16.0f.dp)
        binding!!.cameraEllipse.post(ShowCameraEllipseTask(this))
        // With no lifecycle owner, the preview never opens or closes by itself; onResume, onPause
        // and setState do it instead.
        binding!!.preview.setLifecycleOwner(null)

        binding!!.preview.clipRounded(radius = 16.0f.dp)
        binding!!.preview.setPreviewFrameRate(30.0f)
        binding!!.preview.setPictureSize(com.otaliastudios.cameraview.size.SizeSelectors.biggest())
        binding!!.preview.setFacing(com.otaliastudios.cameraview.controls.Facing.FRONT)
        binding!!.preview.setExperimental(true)
        binding!!.preview.setEngine(com.otaliastudios.cameraview.controls.Engine.CAMERA2)
        binding!!.preview.addCameraListener(PhotoTakenCallback(this))
        binding!!.cameraSwap.setOnClickListener(DebounceClickListener(ToggleCameraFacingAction(this)))
        binding!!.takeVideoButton.setOnClickListener(DebounceClickListener(TakePictureAction(this)))
        binding!!.next.setOnClickListener(DebounceClickListener(FinishCameraAction(this)))
        // The Boolean that handleBack returns is ignored here.
        binding!!.backBtn.setOnClickListener {
            handleBack()
        }
    }

    override fun handleBack(): Boolean {
        when (state) {
            STATE_RECORDING -> {
                binding!!.cameraEllipse.visibility = View.INVISIBLE
                // In the recording state, back hides the ellipse and leaves the screen through the
                // presenter's router.
                presenter.router.exit()
            }

            STATE_RECORDED -> {
                // In the recorded state, back discards the shown capture and returns to the live
                // preview instead of leaving.
                setState(STATE_RECORDING)
            }

            else -> throw NoWhenBranchMatchedException()
        }
        // Back is consumed in both known states.
        return true
    }

    /**
     * Any value other than the two known states is stored but changes no views. handleBack then
     * throws for that value.
     */
    fun setState(state: Int) {
        this.state = state
        when (state) {
            STATE_RECORDING -> {
                // Reopens the camera when returning from a shown capture.
                binding!!.preview.open()

                binding!!.photoImage.visibility = View.GONE
                binding!!.next.visibility = View.GONE
                binding!!.photoImage.setImageBitmap(null)

                binding!!.takeVideoButton.visibility = View.VISIBLE
                binding!!.cameraSwap.visibility = View.VISIBLE
                binding!!.cameraEllipse.visibility = View.VISIBLE
                binding!!.cameraInfo.visibility = View.VISIBLE
            }

            STATE_RECORDED -> {
                // The camera stays closed while the captured image is on screen.
                binding!!.preview.close()

                binding!!.photoImage.visibility = View.VISIBLE
                binding!!.next.visibility = View.VISIBLE
                binding!!.photoImage.setImageBitmap(capturedBitmap)

                binding!!.takeVideoButton.visibility = View.INVISIBLE
                binding!!.cameraSwap.visibility = View.INVISIBLE
                binding!!.cameraEllipse.visibility = View.INVISIBLE
                binding!!.cameraInfo.visibility = View.INVISIBLE

            }
        }
    }

    override fun releaseViews() {

    }
}
