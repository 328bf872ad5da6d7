/*
 * Gathers session inputs once, at construction: the package name and an app version string read
 * from the Context, the given clock, storage and cache key, and two String tasks submitted to the
 * shared g_2.a() dispatcher, one built from the cache key and one from the clock. eventCounts
 * starts empty and is keyed by MetricKey.
 */
package app.telemetry.records;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class SessionTracker {

    public final String appVersion;
    public final c.c.a.a.a.h.t cachePath;
    public final c.c.a.a.l.i_2<String> idTask;
    public final String packageName;
    public final Map<MetricKey, Long> eventCounts = new HashMap<MetricKey, Long>();
    public final String sessionEntry;
    public final c.c.d.a.d.j_2 sessionClock;
    public static TagList<String> sharedTokenTask;
    public final c.c.a.a.l.i_2<String> tokenTask;


    public SessionTracker(final Context context, final c.c.d.a.d.j_2 clock, final c.c.a.a.a.h.t storage, final String cacheKey, final byte[] b) {
        // allocated and discarded
        new HashMap<>();
        this.packageName = context.getPackageName();
        this.appVersion = c.c.d.a.d.c_2.a(context);
        this.sessionClock = clock;
        this.cachePath = storage;
        this.sessionEntry = cacheKey;
        this.idTask = c.c.d.a.d.g_2.a().b(new c.c.a.a.a.h.n_2(cacheKey, 1));
        final c.c.d.a.d.g_2 dispatcher = c.c.d.a.d.g_2.a();
        // A null clock throws NullPointerException here, before the token task is submitted.
        Objects.requireNonNull(clock);
        this.tokenTask = dispatcher.b(new c.c.a.a.a.h.o(clock, 1));
    }
}
