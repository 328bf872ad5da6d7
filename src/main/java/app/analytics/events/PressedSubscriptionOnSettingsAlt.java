/*
 * Singleton event reported under the same name as PressedSubscriptionOnSettings.
 */
package app.analytics.events;

public final class PressedSubscriptionOnSettingsAlt implements AnalyticsEvent {
    public static final PressedSubscriptionOnSettingsAlt INSTANCE = new PressedSubscriptionOnSettingsAlt();
}
