/*
 * Event holding an item id, reported as pressed_share_on_share_screen under key id.
 */
package app.analytics.events;

public final class PressedShareOnShareScreen implements AnalyticsEvent {
    public final String itemId;

    public PressedShareOnShareScreen(String itemId) {
        this.itemId = itemId;
    }
}
