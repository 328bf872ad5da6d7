/*
 * Marker interface with no methods, implemented by the video binder.
 */
package app.animate.ui.anim;

public interface RotoscopeTag {
}
