/*
 * Plays a video in an ExoPlayer shown through an inflated PlayerView, with scaling, muting,
 * looping and autoplay exposed as properties. Each property setter stores its value and passes it
 * to the player only once the player exists. The constructor reads the XML attributes first,
 * builds the player, applies the stored values itself and then attaches the player to the view.
 * setVideoRaw and setVideoURI build an extractor source from the shared data-source factory and
 * prepare the player. Player events go to a PlayerEventForwarder, and controller visibility and
 * clicks go to listeners that are given this view.
 */
package com.taltato.animate.ui.widget

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.taltato.animate.R
import app.di.ThemeAttributes
import app.ui.binding.PlayerBinding
import app.animate.ui.anim.RotoscopeClickListener
import app.animate.ui.anim.RotoscopePlaybackListener
import app.animate.ui.anim.RotoscopeTag
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import app.animate.ui.anim.RotoscopeVideoBinder
import app.animate.ui.anim.VideoScaleMode
import com.google.android.exoplayer2.ExoPlaybackException
import kotlin.math.ln

class RotoscopeVideoView(context: Context, attrs: AttributeSet?)
    : FrameLayout(context, attrs, 0) {

    private lateinit var binding: PlayerBinding
    private lateinit var player: SimpleExoPlayer
    private lateinit var dataSourceFactory : DefaultDataSourceFactory


    companion object {
        /**
         * Lets code outside the class reach the otherwise private binding and its PlayerView.
         */
        fun getBindingOf(view: RotoscopeVideoView) : PlayerBinding {
            return view.binding
        }

        /**
         * Used whenever autoRepeat is false, so with looping off the video plays once.
         */
        const val DEFAULT_REPEAT_MODE = Player.REPEAT_MODE_OFF

    }


    // Setters only reach the player once it exists; the constructor applies the stored values itself.
    var listener : RotoscopeTag? = null
    /**
     * After construction a change applies the resize mode at once; while the attributes are read
     * it is only stored.
     */
    var scale: VideoScaleMode = VideoScaleMode.ORIGINAL
        set(value) {
            field = value
            if(this::player.isInitialized)
                updateResizeMode()
        }

    /**
     * true sets volume 0 and false sets volume 100 through setVolume; each change also hides the
     * playback controller.
     */
    var muteMode = false
        set(value) {
            field = value
            if(this::player.isInitialized) {
                binding.playerView.hideController()
                setVolume( if (value) 0 else 100)
            }
        }

    /**
     * true maps to REPEAT_MODE_ALL, which loops the whole playlist.
     */
    var autoRepeat = false
        set(value) {
            field = value
            if (this::player.isInitialized) {
                player.repeatMode = if (value)
                    Player.REPEAT_MODE_ALL else DEFAULT_REPEAT_MODE
            }
        }

    /**
     * Written straight to playWhenReady, so with a prepared source playback starts as soon as the
     * player is ready.
     */
    var autoPlay = false
        set(value) {
            field = value
            if (this::player.isInitialized)
                player.playWhenReady = value
        }


    init {
        val inflater = LayoutInflater.from(context)
        val rootView = inflater.inflate(R.layout.view_rotoscope_video, this)
        this.binding = PlayerBinding(this, rootView.findViewById<PlayerView>(R.id.player_view)
                ?: throw NullPointerException("Missing required view with ID: "
                        + rootView.resources.getResourceName(R.id.player_view)))

        // handle args
        if (attrs != null) {
            // Reads the flags by index into ThemeAttributes.secondaryAttributeIds: 0 autoPlay, 1
            // autoRepeat, 2 muteMode, 3 scale. The player does not exist yet, so each setter only
            // stores its value.
            val typedArray = context.obtainStyledAttributes(
                    attrs, ThemeAttributes.secondaryAttributeIds, 0, 0)
            muteMode = typedArray.getBoolean(2, false)
            autoRepeat = typedArray.getBoolean(1, false)
            autoPlay = typedArray.getBoolean(0, false)
            // The integer is used as an ordinal into VideoScaleMode.values(): a missing attribute
            // gives 0, the first constant, and any value outside the range throws
            // ArrayIndexOutOfBoundsException.
            scale = VideoScaleMode.values()[typedArray.getInt(3, 0)]
            typedArray.recycle()
        }


        // This one factory is shared by every media source this view creates.
        dataSourceFactory = DefaultDataSourceFactory(context, "android")

        val trackSelector = DefaultTrackSelector()
        val renderersFactory = DefaultRenderersFactory(context)
        val loadControl = DefaultLoadControl()
        // Uses the constructing thread's looper when it has one, otherwise the main looper; player
        // callbacks arrive on that looper.
        val playbackLooper = Looper.myLooper() ?: Looper.getMainLooper()
        // The factory supplies the shared default bandwidth meter and the analytics collector
        player = ExoPlayerFactory.newSimpleInstance(context, renderersFactory,
                trackSelector, loadControl, null, playbackLooper)

        val observer = PlayerEventForwarder(RotoscopeVideoBinder(this))
        player.addListener(observer)
        // These two lines do what the autoRepeat and autoPlay setters skipped while the player did
        // not yet exist.
        player.repeatMode = if (autoRepeat) Player.REPEAT_MODE_ALL else DEFAULT_REPEAT_MODE
        player.playWhenReady = autoPlay
        // Applies the stored scale, which the scale setter skipped while the attributes were read.
        updateResizeMode()

        // Only from here on do the PlayerView's controls drive this player.
        binding.playerView.player = player
        binding.playerView.setControllerVisibilityListener(RotoscopePlaybackListener(this))
        // Applies the stored mute mode now that the player exists
        muteMode = muteMode
        binding.root.setOnClickListener(RotoscopeClickListener(this))
    }


    /**
     * With min = 100 - value, the gain is 1 - ln(min)/ln(100). For example, 50 gives 1 -
     * 3.912/4.605 ≈ 0.151. The min > 0 check keeps ln(0), which is negative infinity, out, so 100
     * yields exactly 1.0. This class only ever passes 0 or 100.
     */
    private fun setVolume(value: Int) {
        val min = 100 - value

        // Logarithmic curve: 100 maps to full volume, 0 to silence
        val logVolume = 1 - (if(min > 0)
            ln(min.toDouble()) else 0.0) / ln(100.0)

        val volume = logVolume.toFloat()

        player.volume = volume
    }

    /**
     * Registered on the player in init; it keeps the RotoscopeTag it is constructed with.
     */
    class PlayerEventForwarder(private val listener: RotoscopeTag)
                : Player.EventListener {

        override fun onPlayerError(error: ExoPlaybackException) {
        }

    }


    fun setVideoRaw(res: Int) {
        // The rawresource scheme, with the resource id as its path, lets the default data source
        // open the app's raw resource.
        val uri = Uri.parse("rawresource:///$res")

        // The factory's default continue-loading check interval is 1024*1024 bytes, 1 MiB.
        val videoSource = ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri)

        // playWhenReady is set before prepare, so with autoPlay true playback begins as soon as
        // enough is buffered.
        player.playWhenReady = autoPlay
        player.prepare(videoSource)
        // Re-applies the resize mode to the PlayerView once the new source is prepared.
        updateResizeMode()
    }

    /**
     * Same steps as setVideoRaw but for any URI, and without re-applying the resize mode.
     */
    fun setVideoURI(uri: Uri) {
        val videoSource = ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri)

        player.playWhenReady = autoPlay
        player.prepare(videoSource)
    }

    /**
     * Starts playback whatever autoPlay says; focus moves to the PlayerView first.
     */
    fun play() {
        binding.playerView.requestFocus()
        player.playWhenReady = true
    }

    /**
     * Stops playback; to play again, a source must be prepared anew through setVideoRaw or
     * setVideoURI.
     */
    fun stopPlayback() = player.stop()

    /**
     * Frees the player's resources; after this the player cannot be prepared or played again.
     */
    fun release() = player.release()

    /**
     * ORIGINAL fits the video inside the view keeping its aspect ratio, ZOOM crops to fill, and
     * FULL_SCREEN stretches to fill. This method touches only the PlayerView.
     */
    fun updateResizeMode() {
        val resizeMode = when(scale) {
            VideoScaleMode.ORIGINAL -> AspectRatioFrameLayout.RESIZE_MODE_FIT
            VideoScaleMode.ZOOM -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            VideoScaleMode.FULL_SCREEN -> AspectRatioFrameLayout.RESIZE_MODE_FILL
        }
        binding.playerView.resizeMode = resizeMode
    }

    /**
     * The player reports a Long in milliseconds; narrowing it to Int wraps positions past
     * Int.MAX_VALUE ms, about 24.8 days.
     */
    fun getCurrentPosition() : Int {
        return (player.currentPosition).toInt()
    }

    /**
     * With a non-null path it only reapplies autoPlay to the player; null leaves everything as it
     * is.
     */
    fun setVideoPath(path: String?) {
        if (path != null) {
            player.playWhenReady = autoPlay
        }
    }
}
