/*
 * Sends events to Firebase Analytics by copying the attribute map into a Bundle and calling
 * logEvent with the event name. Only String, Integer, Boolean, Float and Double values are copied,
 * each with the matching typed put. Other entries are dropped without any error.
 */
package app.analytics.events;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class FirebaseAnalyticsTracker implements AnalyticsTracker, ScreenTracker {
    public final FirebaseAnalytics firebaseAnalytics;

    /**
     * The FirebaseCrashlytics argument is not kept.
     */
    public FirebaseAnalyticsTracker(FirebaseAnalytics firebaseAnalytics, FirebaseCrashlytics crashlytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void track(String eventName, Map<String, ? extends Object> attributes) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        // A new Bundle is built on each call, so attributes never carry over between events, and
        // an empty map logs the event with an empty Bundle.
        Bundle bundle = new Bundle();
        for (Map.Entry<String, ? extends Object> next : attributes.entrySet()) {
            String key = next.getKey();
            Object value = next.getValue();
            // Null values and types such as Long fail every instanceof test and are skipped; for
            // example {id=3, n=5L, on=true} becomes a Bundle with int id 3 and boolean on true,
            // and no n.
            if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, ((Number) value).intValue());
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, ((Boolean) value).booleanValue());
            } else if (value instanceof Float) {
                bundle.putFloat(key, ((Number) value).floatValue());
            } else if (value instanceof Double) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            }
        }
        this.firebaseAnalytics.logEvent(eventName, bundle);
    }
}
