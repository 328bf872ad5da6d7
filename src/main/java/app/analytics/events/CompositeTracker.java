/*
 * Forwards each tracked event to every AnalyticsTracker in its list, in list order, passing the
 * same name and map to each. It also implements ScreenTracker and holds a list of screen trackers,
 * but track reads only the analytics list.
 */
package app.analytics.events;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class CompositeTracker implements AnalyticsTracker, ScreenTracker {
    public final List<AnalyticsTracker> analyticsTrackers;
    public List<ScreenTracker> screenTrackers;

    /**
     * The lists are stored by reference, not copied, so changes the caller later makes to them are
     * seen by track.
     */
    public CompositeTracker(List<? extends ScreenTracker> screenTrackers, List<? extends AnalyticsTracker> analyticsTrackers) {
        this.screenTrackers = (List<ScreenTracker>) screenTrackers;
        this.analyticsTrackers = (List<AnalyticsTracker>) analyticsTrackers;
    }

    @Override
    public void track(String eventName, Map<String, ? extends Object> attributes) {
        // A null name or null attributes throws before any tracker is called, so no tracker gets a
        // partial fan-out.
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        // A tracker that throws ends the loop, so trackers after it miss that event.
        for (AnalyticsTracker tracker : this.analyticsTrackers) {
            tracker.track(eventName, attributes);
        }
    }

    /**
     * Both checks test the same empty list, so track has no targets and does nothing.
     */
    public CompositeTracker() {
        List<AnalyticsTracker> emptyList = CollectionsKt.emptyList();
        Intrinsics.checkNotNullParameter(emptyList, "screenTrackers");
        Intrinsics.checkNotNullParameter(emptyList, "analyticsTrackers");
        this.analyticsTrackers = emptyList;
    }
}
