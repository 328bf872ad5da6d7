/*
 * Presenter for the live video screen: on first attach it leaves the screen through the router if
 * no CameraMarker was supplied, and its coroutine scope runs on the IO dispatcher.
 */
package com.taltato.animate.ui.live.presenter;

import android.content.Context;

import com.github.terrakok.cicerone.Router;

import app.live.video.CameraMarker;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import moxy.MvpPresenter;

public final class LiveVideoPresenter extends MvpPresenter implements CoroutineScope {

    public final Router router;
    public final CameraMarker videoSource;

    public LiveVideoPresenter(Router router, Context resourceProvider, CameraMarker videoSource) {
        this.router = router;
        this.videoSource = videoSource;
    }

    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();
        // A null source means there is nothing to show, so exit() pops this screen at once.
        if (videoSource == null) {
            router.exit();
        }
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return Dispatchers.getIO();
    }
}
