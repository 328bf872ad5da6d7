/*
 * Gives Moxy the view state for LiveVideoPresenter, a new CameraViewState built with argument 0 on
 * every call.
 */
package com.taltato.animate.ui.live.presenter;

import app.live.video.CameraViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class LiveVideoPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new CameraViewState(0);
  }
}
