/*
 * Runs the share screen for the video in Data.finalVideo, where the user can play the clip, save
 * it to the gallery, share it, switch sound, open the subscription screen from the watermark, or
 * leave. On view creation, save and share stay disabled until the billing status callback picks
 * the video path, stores it in Data.finalVideo and starts playback. Saving exports that path on a
 * background coroutine and keeps the resulting URI in videoUri, and sharing reuses it, so the file
 * is exported once. Close and back both log the close and reset navigation to the Effect and
 * Photos screens.
 */
package app.ui.save

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.di.AppConfig as Data
import app.di.PhotoFragmentFactory
import app.di.ProfileFragmentFactory
import app.di.ServiceLocator
import app.di.SubscriptionFragmentFactory
import app.ui.util.clipRounded
import app.ui.base.BaseFragment
import app.animate.media.DebounceClickListener
import app.animate.media.IntentLauncher
import app.analytics.events.OpenedShareScreen
import app.analytics.events.PressedCloseOnShareScreen
import app.analytics.events.PressedRemoveWatermarkOnShareScreen
import app.analytics.events.PressedSaveOnShareScreen
import app.analytics.events.PressedShareOnShareScreen
import app.analytics.events.SoundSwitchedOnShareScreen
import app.analytics.events.SuccessfullySaved
import app.shared.android.view.ext.util.dp
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.taltato.animate.R
import com.taltato.animate.ui.widget.RotoscopeVideoView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import moxy.MvpView

class SaveFragment(

) : BaseFragment(), MvpView {

    /**
     * Used by the close button; handleBack repeats the same two steps, replacing the whole back
     * stack rather than popping one screen.
     */
    object CloseAnalyticsAction : () -> Unit {
        override fun invoke() {
            ServiceLocator.INSTANCE.screenTracker.trackEvent(PressedCloseOnShareScreen.INSTANCE)
            ServiceLocator.INSTANCE.router.newRootChain(
                FragmentScreen("Effect", fragmentCreator = PhotoFragmentFactory.INSTANCE),
                FragmentScreen("Photos", fragmentCreator = ProfileFragmentFactory.INSTANCE)
            )
        }
    }

    /**
     * Each getter looks the view up again on every access through requireView(), so all of them
     * throw when the fragment has no view.
     */
    private val watermark get() = requireView().findViewById<View>(R.id.watermark)!!
    private val videoView get() = requireView().findViewById<RotoscopeVideoView>(R.id.videoView)!!
    private val save get() = requireView().findViewById<View>(R.id.save)!!
    private val share get() = requireView().findViewById<View>(R.id.share)!!
    private val volume_on get() = requireView().findViewById<View>(R.id.volume_on)!!
    private val volume_off get() = requireView().findViewById<View>(R.id.volume_off)!!
    private val close get() = requireView().findViewById<View>(R.id.close)!!
    private val status get() = requireView().findViewById<View>(R.id.status)!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Disabled first because saveVideo reads Data.finalVideo with !!, and that value is only
        // set inside the billing callback below.
        setButtonsEnabled(false)

        // Playback and buttons wait for subscriber status; the check inside skips the work if the
        // fragment no longer passes isAdded.
        ServiceLocator.INSTANCE.billing.checkStatus { isSubscriber ->
            if (this@SaveFragment.isAdded) {
                // The watermark, and with it the route to the subscription screen, is shown only
                // to non-subscribers.
                watermark.isVisible = isSubscriber.not()

                videoView.clipRounded(16f.dp)

                // Subscribers play the path held in Data.userId, others the one in Data.locale; a
                // null in the chosen field throws at the !! below.
                val filePath = if (isSubscriber)
                    Data.userId
                else Data.locale

                Data.finalVideo = filePath!!

                videoView.setVideoURI(Uri.parse(Data.finalVideo!!))
                videoView.play()

                // Playback starts with sound on, which is the state the volume_on icon stands for.
                videoView.muteMode = false
                setButtonsEnabled(true)
            }
        }

        // Logged with the current template id, if there is one.
        ServiceLocator.INSTANCE.screenTracker.trackEvent(OpenedShareScreen(Data.template?.id ?: ""))

        watermark.setOnClickListener(DebounceClickListener {
            ServiceLocator.INSTANCE.screenTracker.trackEvent(PressedRemoveWatermarkOnShareScreen(Data.template?.id ?: ""))
            // Pushes the subscription screen on top of this one and hands this fragment to its
            // factory.
            ServiceLocator.INSTANCE.router.navigateTo(
                FragmentScreen("Subscription", fragmentCreator = SubscriptionFragmentFactory<Any, Any>(this@SaveFragment)),
            )
        })

        save.setOnClickListener(DebounceClickListener {
            ServiceLocator.INSTANCE.screenTracker.trackEvent(PressedSaveOnShareScreen(Data.template?.id ?: ""))
            saveVideo {}
        })

        share.setOnClickListener(DebounceClickListener {
            ServiceLocator.INSTANCE.screenTracker.trackEvent(PressedShareOnShareScreen(Data.template?.id ?: ""))
            // Buttons are disabled before saving; if there is no saved file yet, saveVideo exports
            // first, then runs ShareVideoAction.
            setButtonsEnabled(false)
            // A non-null videoUri means an earlier export succeeded, so that gallery URI is shared
            // straight away and the buttons are re-enabled here.
            if (videoUri != null) {
                IntentLauncher.shareVideo(ServiceLocator.INSTANCE.intentLauncher, videoUri!!, null, 2)
                setButtonsEnabled(true)
            } else {
                saveVideo(ShareVideoAction(this@SaveFragment))
            }
        })

        // volume_on is showing while sound plays: tapping it mutes and swaps to volume_off, and
        // volume_off does the reverse. onHiddenChanged reads that visibility back.
        volume_on.setOnClickListener(DebounceClickListener {
            ServiceLocator.INSTANCE.screenTracker.trackEvent(SoundSwitchedOnShareScreen(true))
            volume_on.isVisible = false
            volume_off.isVisible = true
            videoView.muteMode = true
        })

        volume_off.setOnClickListener(DebounceClickListener {
            ServiceLocator.INSTANCE.screenTracker.trackEvent(SoundSwitchedOnShareScreen(false))
            volume_off.isVisible = false
            volume_on.isVisible = true
            videoView.muteMode = false
        })

        // Debounced like the other buttons, so a quick double tap does not reset navigation twice.
        close.setOnClickListener(DebounceClickListener(CloseAnalyticsAction))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding mutes the video rather than stopping it, so returning restores the sound the
        // volume icon shows and plays.
        if (hidden) {
            videoView.muteMode = true
        } else {
            videoView.muteMode = volume_off.isVisible
            videoView.play()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops and frees the player as the view goes away, so playback does not outlive the
        // screen.
        videoView.stopPlayback()
        videoView.release()
    }

    override fun releaseViews() {}

    /**
     * Toggles both clickable and enabled on save and share together; all paths that start an
     * export turn them off and turn them back on when it ends.
     */
    fun setButtonsEnabled(enabled: Boolean) {
        save.isClickable = enabled
        save.isEnabled = enabled
        share.isClickable = enabled
        share.isEnabled = enabled
    }

    /**
     * The gallery URI from the last successful export. Once it is set, saveVideo returns at once
     * without running its action, and share uses it directly. It is written on an IO thread and
     * read on the main thread.
     */
    @JvmField var videoUri: Uri? = null

    /**
     * Exports Data.finalVideo and, back on the main thread, re-enables the buttons. It runs action
     * only when the export returned a URI.
     */
    private fun saveVideo(action: () -> Unit) {
        if (videoUri == null) {
            setButtonsEnabled(false)

            // GlobalScope is not tied to the fragment, so the export keeps running after the
            // screen is left.
            GlobalScope.launch(Dispatchers.IO) {
                videoUri = ServiceLocator.INSTANCE.galleryExporter.export(Data.finalVideo!!)

                GlobalScope.launch(Dispatchers.Main) {
                    // The screen may have been left during the export; its views are gone then.
                    if (view == null) return@launch
                    if (videoUri != null) {
                        // Saved: show the status and run the follow-up action
                        ServiceLocator.INSTANCE.screenTracker.trackEvent(SuccessfullySaved(Data.template?.id ?: ""))
                        status.isVisible = true
                        setButtonsEnabled(true)
                        action.invoke()
                    } else {
                        // No URI came back, so the buttons return for another try and action is
                        // dropped.
                        setButtonsEnabled(true)
                    }
                }
            }
        }
    }

    /**
     * Returning true consumes the back press, so the host does not also pop this screen.
     */
    override fun handleBack(): Boolean {
        ServiceLocator.INSTANCE.screenTracker.trackEvent(PressedCloseOnShareScreen.INSTANCE)
        ServiceLocator.INSTANCE.router.newRootChain(
            FragmentScreen("Effect", fragmentCreator = PhotoFragmentFactory.INSTANCE),
            FragmentScreen("Photos", fragmentCreator = ProfileFragmentFactory.INSTANCE)
        )
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the layout_ attributes on the layout's root are not
        // resolved against container.
        return (inflater.inflate(
            R.layout.fragment_save,
            null
        ))
    }
}
