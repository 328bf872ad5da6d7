/*
 * Event holding a product id, reported as switched_sub_on_subscription_screen under key
 * product_id.
 */
package app.analytics.events;

public final class SwitchedSubOnSubscriptionScreen implements AnalyticsEvent {
    public final String productId;

    public SwitchedSubOnSubscriptionScreen(String productId) {
        this.productId = productId;
    }
}
