/*
 * Event holding an item id, reported as pressed_remove_watermark_on_share_screen under key id.
 */
package app.analytics.events;

public final class PressedRemoveWatermarkOnShareScreen implements AnalyticsEvent {
    public final String itemId;

    public PressedRemoveWatermarkOnShareScreen(String itemId) {
        this.itemId = itemId;
    }
}
