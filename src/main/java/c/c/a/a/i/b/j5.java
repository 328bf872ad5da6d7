/*
 * Static helpers that read a string resource, either directly or through z3, and that look up a
 * value by key in parallel arrays.
 */
package c.c.a.a.i.b;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.taltato.animate.R;

import java.util.Objects;

public final class j5 {
    @Deprecated
    public static String a(Context context, String str) {
        String appId;
        try {
            Objects.requireNonNull(context, "null reference");
            Resources resources = context.getResources();
            // The package comes from a known resource, so the lookup searches that package. An
            // identifier of 0 means no such resource and yields null, as does a NotFoundException.
            int identifier = resources.getIdentifier("google_app_id", "string", resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue));
            if (identifier == 0) {
                return null;
            }
            appId = resources.getString(identifier);
            return appId;
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public static String b(Context context, String str, String value) {
        Objects.requireNonNull(context, "null reference");
        // A null or empty value is replaced by z3.a(context) before z3.b reads the resource.
        return z3.b("google_app_id", context.getResources(), TextUtils.isEmpty(value) ? z3.a(context) : value);
    }

    public static String c(String key, String[] keys, String[] values) {
        // Only pairs up to the length of the shorter array are checked, and the first match wins;
        // a null key matches a null entry. Example: key "b", keys {"a","b"} and values {"x"} give
        // null.
        int min = Math.min(keys.length, values.length);
        for (int i = 0; i < min; i++) {
            String candidate = keys[i];
            if ((key == null && candidate == null) || (key != null && key.equals(candidate))) {
                return values[i];
            }
        }
        return null;
    }
}
