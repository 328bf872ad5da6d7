/*
 * Implements the marker interface; its constructor takes a video view and stores no fields.
 */
package app.animate.ui.anim;

import com.taltato.animate.ui.widget.RotoscopeVideoView;

public final class RotoscopeVideoBinder implements RotoscopeTag {

    public RotoscopeVideoBinder(RotoscopeVideoView rotoscopeVideoView) {
    }
}
