package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.json.MoshiJsonParser;

import java.util.Set;

/**
 * Reads settings from the default shared preferences and, when asked, from remote config.
 */
public final class SharedPreferenceStore implements PreferenceStore {
    public final SharedPreferences preferences;
    public final MoshiJsonParser jsonParser;
    public final FirebaseRemoteConfig remoteConfig;

    public SharedPreferenceStore(Context context, MoshiJsonParser jsonParser, final FirebaseRemoteConfig remoteConfig) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(jsonParser, "jsonParser");

        this.jsonParser = jsonParser;
        this.remoteConfig = remoteConfig;

        preferences = PreferenceManager.getDefaultSharedPreferences(context);

        // Fetch the remote config, then activate it and cache the excluded names
        // Runs asynchronously; the listener is called once the fetch task ends, whether it
        // succeeded or failed.
        remoteConfig.fetch(0L).addOnCompleteListener(new OnCompleteListener<Void>() {

    @Override
    public final void onComplete(Task<Void> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        try {
            boolean success = task.isSuccessful();
            if (success) {
                // activate the fetched config
                // Activation is started only after a successful fetch, and it runs on its own, so
                // except_names below may still read the values that were active before.
                remoteConfig.activate();
            }

            // except_names
            FirebaseRemoteConfigValue exceptNamesValue = remoteConfig.getValue("except_names");
            String exceptNamesJson;
            // A static value (source 0) is treated as no value, giving an empty string, so the
            // stored set is left as it is.
            if (exceptNamesValue.getSource() == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
                exceptNamesJson = "";
            } else {
                exceptNamesJson = exceptNamesValue.asString();
            }
            Intrinsics.checkNotNullExpressionValue(exceptNamesJson, "remoteConfig[KEY_EXCEPT_NAMES].asString()");
            if (exceptNamesJson.length() != 0) {
                // The JSON list becomes a set, so duplicate names are kept once.
                Set<String> exceptNames = CollectionsKt.toSet(jsonParser.fromJsonList(exceptNamesJson, String.class));
                // Written with commit, which blocks until the set is stored, unlike the put
                // methods below, which use apply.
                preferences.edit().putStringSet("except_names", exceptNames).commit();
            }

        } catch (Throwable t) {
            // Any failure while reading or storing the names is passed to crash reporting and kept
            // from reaching the task.
            FirebaseCrashlytics.getInstance().recordException(t);
        }
    }
});
    }

    @Override
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        // Uses apply, so the value is readable at once but is written to storage later.
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    @Override
    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    @Override
    public int getInt(String key, int defValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return preferences.getInt(key, defValue);
    }

    @Override
    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    @Override
    public String getStringOrRemote(String key, String defValue, boolean remote) {
        if (remote) {
            FirebaseRemoteConfigValue remoteValue = remoteConfig.getValue(key);
            // A static remote value (source 0) returns an empty string and not defValue, unlike
            // the local branch.
            if (remoteValue.getSource() == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
                return "";
            }
            return remoteValue.asString();
        }

        return preferences.getString(key, defValue);
    }
}
