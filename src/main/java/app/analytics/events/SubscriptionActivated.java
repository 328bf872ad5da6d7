/*
 * Event holding a product id, reported as subscription_activated under key product_id.
 */
package app.analytics.events;

public final class SubscriptionActivated implements AnalyticsEvent {
    public final String productId;

    public SubscriptionActivated(String productId) {
        this.productId = productId;
    }
}
