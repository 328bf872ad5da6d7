/*
 * Event holding an item id, reported as pressed_save_on_share_screen under key id.
 */
package app.analytics.events;

public final class PressedSaveOnShareScreen implements AnalyticsEvent {
    public final String itemId;

    public PressedSaveOnShareScreen(String itemId) {
        this.itemId = itemId;
    }
}
