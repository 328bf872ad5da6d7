/*
 * Lists three video scale modes: ORIGINAL, FULL_SCREEN and ZOOM.
 */
package app.animate.ui.anim;

public enum VideoScaleMode {
    ORIGINAL,
    FULL_SCREEN,
    ZOOM;

    VideoScaleMode() {
    }
}
