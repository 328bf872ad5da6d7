/*
 * Holds Yandex Metrica events for six seconds after construction, then replays them in arrival
 * order and reports later events directly. The pendingEvents list also acts as the mode flag:
 * non-null means buffering, null means reporting live.
 */
package app.analytics.events;

import android.os.Handler;

import com.yandex.metrica.YandexMetrica;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DeferredYandexTracker implements AnalyticsTracker, ScreenTracker {
    public List<Runnable> pendingEvents = new ArrayList();

    public DeferredYandexTracker() {
        // Handler() binds to the constructing thread's Looper, so the flush runs on that thread
        // 6000 ms later.
        new Handler().postDelayed(new Runnable() {
            public final void run() {
                List<Runnable> list = DeferredYandexTracker.this.pendingEvents;
                if (list != null) {
                    // Nulled before replay so any track call made during replay reports directly
                    // instead of appending to the list being iterated.
                    DeferredYandexTracker.this.pendingEvents = null;
                    for (Runnable run : list) {
                        run.run();
                    }
                    list.clear();
                }
            }
        }, 6000);
    }

    @Override
    public void track(String eventName, Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(map, "attributes");
        List<Runnable> list = this.pendingEvents;
        if (list != null) {
            // Deferred as a ReportEventRunnable that keeps the same map reference.
            list.add(new ReportEventRunnable(eventName, map));
        } else {
            YandexMetrica.reportEvent(eventName, (Map) map);
        }
    }
}
