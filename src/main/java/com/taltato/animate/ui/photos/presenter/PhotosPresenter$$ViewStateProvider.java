/*
 * Gives Moxy the view state for PhotosPresenter, a new CameraViewState built with argument 1 on
 * every call.
 */
package com.taltato.animate.ui.photos.presenter;

import app.live.video.CameraViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class PhotosPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new CameraViewState(1);
  }
}
