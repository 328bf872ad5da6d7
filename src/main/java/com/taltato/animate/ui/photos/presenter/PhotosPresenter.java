/*
 * Presenter with no behaviour of its own beyond being a coroutine scope whose context is the IO
 * dispatcher.
 */
package com.taltato.animate.ui.photos.presenter;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import moxy.MvpPresenter;

public final class PhotosPresenter extends MvpPresenter implements CoroutineScope {

    @Override
    public CoroutineContext getCoroutineContext() {
        return Dispatchers.getIO();
    }
}
