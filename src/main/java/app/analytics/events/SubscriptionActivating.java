/*
 * Event holding a product id, reported as subscription_activating under key product_id.
 */
package app.analytics.events;

public final class SubscriptionActivating implements AnalyticsEvent {
    public final String productId;

    public SubscriptionActivating(String productId) {
        this.productId = productId;
    }
}
