/*
 * Moxy view state for a view with no commands, so nothing is queued or replayed; the constructor's
 * int argument is not used.
 */
package app.live.video;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

/**
 * View state without commands.
 */
public class CameraViewState extends MvpViewState implements MvpView {
    public CameraViewState(int i) {
        super();
    }
}
