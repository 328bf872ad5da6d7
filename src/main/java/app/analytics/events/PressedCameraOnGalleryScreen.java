/*
 * Singleton event with no fields, reported as pressed_camera_on_gallery_screen with empty
 * attributes.
 */
package app.analytics.events;

public final class PressedCameraOnGalleryScreen implements AnalyticsEvent {
    public static final PressedCameraOnGalleryScreen INSTANCE = new PressedCameraOnGalleryScreen();
}
