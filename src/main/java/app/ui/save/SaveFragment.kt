package app.ui.save

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.Data
import app.di.PhotoFragmentFactory
import app.di.ProfileFragmentFactory
import app.di.ServiceLocator
import app.Subscription
import app.extensions.clipRounded
import app.ui.base.BaseFragment
import app.animate.media.DebounceClickListener
import app.analytics.events.OpenedShareScreen
import app.analytics.events.PressedCloseOnShareScreen
import app.analytics.events.PressedRemoveWatermarkOnShareScreen
import app.analytics.events.PressedSaveOnShareScreen
import app.analytics.events.PressedShareOnShareScreen
import app.analytics.events.SoundSwitchedOnShareScreen
import app.analytics.events.SuccessfullySaved
import c.c.a.a.a.i.x6
import c.h.a.a.n.e_2
import c.j.a.l1.j.b_2
import com.taltato.animate.R
import kotlinx.android.synthetic.main.fragment_save.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import moxy.MvpView

class SaveFragment(

) : BaseFragment(), MvpView {

    object CloseAnalyticsAction : () -> Unit {
        override fun invoke() {
            ServiceLocator.cacheStore.trackEvent(PressedCloseOnShareScreen)
            ServiceLocator.authClient.e(
                e_2("Effect", PhotoFragmentFactory),
                e_2("Photos", ProfileFragmentFactory)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Save and share stay disabled until the video is ready, so saveVideo never reads
        // Data.finalVideo before it is set.
        setButtonsEnabled(false)

        // Playback and buttons wait for subscriber status; the check inside skips the work if the
        // fragment no longer passes b_2.k.
        ServiceLocator.crashReporter.observe { isSubscriber ->
            if (b_2.k(this@SaveFragment)) {
                watermark.isVisible = isSubscriber.not()

                videoView.clipRounded(x6.e(16f))

                // Subscribers get the path from Data.userId, others from Data.locale; the !! below
                // throws if the chosen value is null.
                val filePath = if (isSubscriber)
                    Data.userId
                else Data.locale

                Data.finalVideo = filePath!!

                videoView.setVideoURI(Uri.parse(Data.finalVideo!!))
                videoView.play()

                // Sound starts on, matching the initial volume_on/volume_off visibility the
                // toggles assume.
                videoView.muteMode = false
                setButtonsEnabled(true)
            }
        }

        ServiceLocator.cacheStore.trackEvent(OpenedShareScreen(Data.session?.id ?: ""))

        watermark.setOnClickListener(DebounceClickListener {
            ServiceLocator.cacheStore.trackEvent(PressedRemoveWatermarkOnShareScreen(Data.session?.id ?: ""))
            ServiceLocator.authClient.c(
                e_2("Subscription", Subscription(this@SaveFragment)),
                true
            )
        })

        save.setOnClickListener(DebounceClickListener {
            ServiceLocator.cacheStore.trackEvent(PressedSaveOnShareScreen(Data.session?.id ?: ""))
            saveVideo {}
        })

        share.setOnClickListener(DebounceClickListener {
            ServiceLocator.cacheStore.trackEvent(PressedShareOnShareScreen(Data.session?.id ?: ""))
            // Buttons are disabled before saving; if there is no saved file yet, saveVideo exports
            // first, then runs OpenLinkAction.
            setButtonsEnabled(false)
            if (videoUri != null) {
                ServiceLocator.storageHelper.shareVideo(videoUri!!)
                setButtonsEnabled(true)
            } else {
                saveVideo(OpenLinkAction(this@SaveFragment))
            }
        })

        volume_on.setOnClickListener(DebounceClickListener {
            ServiceLocator.cacheStore.trackEvent(SoundSwitchedOnShareScreen(isOn = true))
            volume_on.isVisible = false
            volume_off.isVisible = true
            videoView.muteMode = true
        })

        volume_off.setOnClickListener(DebounceClickListener {
            ServiceLocator.cacheStore.trackEvent(SoundSwitchedOnShareScreen(isOn = false))
            volume_off.isVisible = false
            volume_on.isVisible = true
            videoView.muteMode = false
        })

        close.setOnClickListener(DebounceClickListener(CloseAnalyticsAction))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding mutes the video rather than stopping it, so returning only needs play().
        if (hidden) {
            videoView.muteMode = true
        } else {
            videoView.play()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Playback is stopped before release so the player is not freed mid-play.
        videoView.stopPlayback()
        videoView.release()
    }

    private fun setButtonsEnabled(enabled: Boolean) {
        save.isClickable = enabled
        save.isEnabled = enabled
        share.isClickable = enabled
        share.isEnabled = enabled
    }

    private var videoUri: Uri? = null

    /**
     * Does nothing once videoUri is set, so repeated taps export at most once; a null result
     * leaves it null and allows a retry.
     */
    private fun saveVideo(action: () -> Unit) {
        if (videoUri == null) {
            setButtonsEnabled(false)

            // Export runs on the IO dispatcher; views are then updated only on Main.
            GlobalScope.launch(Dispatchers.IO) {
                videoUri = ServiceLocator.imageLazy.value.export(Data.finalVideo!!)

                GlobalScope.launch(Dispatchers.Main) {
                    if (videoUri != null) {
                        // Saved: show the status and run the follow-up action
                        ServiceLocator.cacheStore.trackEvent(SuccessfullySaved(Data.session?.id ?: ""))
                        status.isVisible = true
                        setButtonsEnabled(true)
                        action.invoke()
                    } else {
                        setButtonsEnabled(true)
                    }
                }
            }
        }
    }

    /**
     * Back is handled like the close button: same event and navigation, and true reports it as
     * consumed.
     */
    override fun canGoBack(): Boolean {
        ServiceLocator.cacheStore.trackEvent(PressedCloseOnShareScreen)
        ServiceLocator.authClient.e(
            e_2("Effect", PhotoFragmentFactory),
            e_2("Photos", ProfileFragmentFactory)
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
        // Inflated with no parent, so root layout params from the XML are not applied.
        return (inflater.inflate(
            R.layout.fragment_save,
            null
        ))
    }
}
