/*
 * Event carrying one A/B test id, reported as ab_test_started under key id.
 */
package app.analytics.events;

public final class AbTestStarted implements AnalyticsEvent {
    public final String testId;

    public AbTestStarted(String testId) {
        this.testId = testId;
    }
}
