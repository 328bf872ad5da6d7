/*
 * Gives Moxy the view state for the face chooser presenter, building a new FaceChooserViewState on
 * every call.
 */
package com.taltato.animate.ui.facechooser

import app.ui.facechooser.FaceChooserViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FaceChooserPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = FaceChooserViewState()
}
