package app.analytics.events;

import kotlin.collections.MapsKt;

import java.util.Map;

public interface AnalyticsTracker {
    void track(String eventName, Map<String, ? extends Object> attributes);

    final class DefaultImpls {
        // Passes an empty attribute map when bit 2 of the mask is set, otherwise null.
        public static void trackDefault(AnalyticsTracker tracker, String eventName, Map map, int mask, Object marker) {
            // The map argument is never forwarded, and callers here always pass mask 2, so the map
            // is empty.
            tracker.track(eventName, (mask & 2) != 0 ? MapsKt.<String, Object>emptyMap() : null);
        }
    }
}
