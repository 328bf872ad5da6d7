// Stand-in for ExoPlayer 2.x (not served): a player that hands playback on to android.media.MediaPlayer.
// prepare opens the source and prepares asynchronously; playback starts once prepared if
// playWhenReady is set. Errors go to the listeners' onPlayerError, as ExoPlayer reports them.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.video.VideoListener;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<VideoListener> videoListeners = new CopyOnWriteArrayList<>();
    private SurfaceHolder surfaceHolder;
    private boolean prepared;
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;
    private float volume = 1f;

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            mediaPlayer.setDisplay(holder);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            mediaPlayer.setDisplay(null);
        }
    };

    SimpleExoPlayer(Context context) {
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (playWhenReady) {
                mp.start();
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            reportError(new IOException("MediaPlayer error " + what + ", " + extra));
            return true;
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            for (VideoListener listener : videoListeners) {
                // Rotation is always 0 and the pixel ratio always 1 here; ExoPlayer passes the
                // video format's own values.
                listener.onVideoSizeChanged(width, height, 0, 1f);
            }
        });
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    /** Shows the video on surfaceView once its surface exists. */
    public void setVideoSurfaceView(SurfaceView surfaceView) {
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(surfaceCallback);
        }
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(surfaceCallback);
        if (surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
            mediaPlayer.setDisplay(surfaceHolder);
        }
    }

    /** Drops the current media and opens mediaSource; the player prepares it in the background. */
    public void prepare(ExtractorMediaSource mediaSource) {
        prepared = false;
        mediaPlayer.reset();
        try {
            mediaSource.dataSourceFactory.open(mediaPlayer, mediaSource.uri);
            mediaPlayer.setLooping(repeatMode != REPEAT_MODE_OFF);
            mediaPlayer.setVolume(volume, volume);
            if (surfaceHolder != null && surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
                mediaPlayer.setDisplay(surfaceHolder);
            }
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // Here an open failure reaches onPlayerError before prepare returns; ExoPlayer reports
            // errors later, on the application looper.
            reportError(e);
        } catch (RuntimeException e) {
            reportError(new IOException(e));
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /** Starts or pauses playback; before the media is prepared, it decides whether playback starts. */
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (!prepared) {
            return;
        }
        if (playWhenReady) {
            mediaPlayer.start();
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    /** REPEAT_MODE_ONE and REPEAT_MODE_ALL both loop the single media item. */
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        mediaPlayer.setLooping(repeatMode != REPEAT_MODE_OFF);
    }

    public float getVolume() {
        return volume;
    }

    /** Audio gain, 0 (silent) to 1 (unchanged). */
    public void setVolume(float volume) {
        this.volume = volume;
        mediaPlayer.setVolume(volume, volume);
    }

    /** Playback position in milliseconds; 0 before the media is prepared. */
    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    /** Stops playback and drops the media; prepare opens media again. */
    public void stop() {
        prepared = false;
        mediaPlayer.reset();
    }

    public void release() {
        prepared = false;
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(surfaceCallback);
            surfaceHolder = null;
        }
        mediaPlayer.release();
    }

    private void reportError(IOException cause) {
        ExoPlaybackException error = ExoPlaybackException.createForSource(cause);
        for (EventListener listener : listeners) {
            listener.onPlayerError(error);
        }
    }
}
