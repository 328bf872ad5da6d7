/*
 * Event holding an item id, reported as successfully_saved under key id.
 */
package app.analytics.events;

public final class SuccessfullySaved implements AnalyticsEvent {
    public final String itemId;

    public SuccessfullySaved(String itemId) {
        this.itemId = itemId;
    }
}
