// Stand-in for ExoPlayer 2.x (not served): shows a SimpleExoPlayer's video on a SurfaceView, inside
// an AspectRatioFrameLayout centred in the view. It draws no playback controls.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.video.VideoListener;

public class PlayerView extends FrameLayout {
    private final AspectRatioFrameLayout contentFrame;
    private final SurfaceView surfaceView;
    private Player player;
    private PlayerControlView.VisibilityListener controllerVisibilityListener;

    private final VideoListener videoListener = new VideoListener() {
        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            contentFrame.setAspectRatio(height == 0 ? 0 : width * pixelWidthHeightRatio / height);
        }
    };

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentFrame = new AspectRatioFrameLayout(context);
        addView(contentFrame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        surfaceView = new SurfaceView(context);
        contentFrame.addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Player getPlayer() {
        return player;
    }

    /** Attaches the player's video output to this view. */
    public void setPlayer(Player player) {
        // The old player keeps this surface and listener; ExoPlayer's PlayerView detaches them and
        // ignores setting the same player again.
        this.player = player;
        if (player instanceof SimpleExoPlayer) {
            ((SimpleExoPlayer) player).setVideoSurfaceView(surfaceView);
            ((SimpleExoPlayer) player).addVideoListener(videoListener);
        }
    }

    public int getResizeMode() {
        return contentFrame.getResizeMode();
    }

    /** One of AspectRatioFrameLayout's RESIZE_MODE_ constants. */
    public void setResizeMode(int resizeMode) {
        contentFrame.setResizeMode(resizeMode);
    }

    public void setControllerVisibilityListener(PlayerControlView.VisibilityListener listener) {
        this.controllerVisibilityListener = listener;
    }

    /** There are no controls on screen in this stand-in, so there is nothing to hide. */
    public void hideController() {
    }
}
