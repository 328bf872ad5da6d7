package com.taltato.animate.ui.live.presenter;

import c.c.d.a.b.a.a_2;
import c.h.a.a.l_2;

import app.live.video.CameraMarker;

import h.a.e0;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import moxy.MvpPresenter;

/**
 * Closes the screen at once when it is opened without a video source.
 */
public final class LiveVideoPresenter extends MvpPresenter implements CoroutineScope {

    public final l_2 router;
    public final CameraMarker videoSource;

    public LiveVideoPresenter(l_2 router, a_2 resourceProvider, CameraMarker videoSource) {
        this.router = router;
        this.videoSource = videoSource;
    }

    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();
        // A null source means there is nothing to show, so the router is told to leave.
        if (videoSource == null) {
            router.b();
        }
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return e0.b;
    }
}
