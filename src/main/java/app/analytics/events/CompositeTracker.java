package app.analytics.events;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

/**
 * Fans each tracked event out to every tracker in its analytics list, in list order.
 */
public final class CompositeTracker implements AnalyticsTracker, ScreenTracker {
    public final List<AnalyticsTracker> analyticsTrackers;
    public List<ScreenTracker> screenTrackers;

    public CompositeTracker(List<? extends ScreenTracker> list, List<? extends AnalyticsTracker> list2) {
        this.screenTrackers = (List<ScreenTracker>) list;
        this.analyticsTrackers = (List<AnalyticsTracker>) list2;
    }

    @Override
    public void track(String str, Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(str, "eventName");
        Intrinsics.checkNotNullParameter(map, "attributes");
        // An exception thrown by one tracker stops delivery to the trackers after it in the list.
        for (AnalyticsTracker track : this.analyticsTrackers) {
            track.track(str, map);
        }
    }

    /**
     * With no arguments the analytics list is empty, so track does nothing.
     */
    public CompositeTracker() {
        List<AnalyticsTracker> emptyList = CollectionsKt.emptyList();
        Intrinsics.checkNotNullParameter(emptyList, "screenTrackers");
        Intrinsics.checkNotNullParameter(emptyList, "analyticsTrackers");
        this.analyticsTrackers = emptyList;
    }
}
