package app.analytics.events;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Sends events to Firebase after copying each attribute into a Bundle by its runtime type.
 */
public final class FirebaseAnalyticsTracker implements AnalyticsTracker, ScreenTracker {
    public final FirebaseAnalytics firebaseAnalytics;

    /**
     * The FirebaseCrashlytics argument is not kept.
     */
    public FirebaseAnalyticsTracker(FirebaseAnalytics firebaseAnalytics2, FirebaseCrashlytics component) {
        this.firebaseAnalytics = firebaseAnalytics2;
    }

    @Override
    public void track(String str, Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(str, "eventName");
        Intrinsics.checkNotNullParameter(map, "attributes");
        Bundle c2 = new Bundle();
        // Only String, Integer, Boolean, Float and Double values are copied. Long, null and other
        // types are dropped without notice.
        for (Map.Entry<String, ? extends Object> next : map.entrySet()) {
            String str2 = next.getKey();
            Object value = next.getValue();
            if (value instanceof String) {
                c2.putString(str2, (String) value);
            } else if (value instanceof Integer) {
                // The check is exact on Integer, so a Long value such as 5L never reaches this
                // branch.
                c2.putInt(str2, ((Number) value).intValue());
            } else if (value instanceof Boolean) {
                c2.putBoolean(str2, ((Boolean) value).booleanValue());
            } else if (value instanceof Float) {
                c2.putFloat(str2, ((Number) value).floatValue());
            } else if (value instanceof Double) {
                c2.putDouble(str2, ((Number) value).doubleValue());
            }
        }
        this.firebaseAnalytics.logEvent(str, c2);
    }
}
