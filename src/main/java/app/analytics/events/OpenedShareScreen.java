/*
 * Event holding an item id, reported as opened_share_screen under key id.
 */
package app.analytics.events;

public final class OpenedShareScreen implements AnalyticsEvent {
    public final String itemId;

    public OpenedShareScreen(String itemId) {
        this.itemId = itemId;
    }
}
