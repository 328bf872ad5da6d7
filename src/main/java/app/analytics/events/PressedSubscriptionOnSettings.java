/*
 * Singleton event with no fields, reported as pressed_subscription_on_settings with empty
 * attributes.
 */
package app.analytics.events;

public final class PressedSubscriptionOnSettings implements AnalyticsEvent {
    public static final PressedSubscriptionOnSettings INSTANCE = new PressedSubscriptionOnSettings();
}
