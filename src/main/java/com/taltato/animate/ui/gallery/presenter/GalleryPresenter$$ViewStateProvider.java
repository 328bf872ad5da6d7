/*
 * Gives Moxy the view state for GalleryPresenter, returning a new GalleryViewState on every call.
 */
package com.taltato.animate.ui.gallery.presenter;

import app.ui.gallery.view.GalleryViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class GalleryPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new GalleryViewState();
  }
}
