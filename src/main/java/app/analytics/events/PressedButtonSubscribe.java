/*
 * Event holding a product id, reported as pressed_button_subscribe under key product_id.
 */
package app.analytics.events;

public final class PressedButtonSubscribe implements AnalyticsEvent {
    public final String productId;

    public PressedButtonSubscribe(String productId) {
        this.productId = productId;
    }
}
