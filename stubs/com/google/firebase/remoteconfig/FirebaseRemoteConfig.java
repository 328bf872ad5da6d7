// Stand-in for Firebase Remote Config (not served): there is no config server here, so the values a
// fetch brings come from this process's own server-side map, which only a test or a run sets
// (setServerValue). fetch() answers on the main thread's next turn, as a network answer would come
// later, with a copy of that map; activate() makes the fetched values the active ones.
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private static final Map<String, String> serverValues = new HashMap<>();
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance(FirebaseApp app) {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Sets a value as the config server would hand it out on the next fetch; null removes it. */
    public static synchronized void setServerValue(String key, String value) {
        if (value == null) {
            serverValues.remove(key);
        } else {
            serverValues.put(key, value);
        }
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        TaskCompletionSource<Void> answer = new TaskCompletionSource<>();
        // minimumFetchIntervalInSeconds is ignored here, so every fetch copies the server map;
        // Firebase answers from its cache while the last fetch is younger than that.
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (FirebaseRemoteConfig.class) {
                synchronized (this) {
                    fetched.clear();
                    fetched.putAll(serverValues);
                }
            }
            answer.setResult(null);
        });
        return answer.getTask();
    }

    public synchronized Task<Boolean> activate() {
        boolean changed = !active.equals(fetched);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        String value = active.get(key);
        return value != null ? new FirebaseRemoteConfigValue(value, VALUE_SOURCE_REMOTE)
                : new FirebaseRemoteConfigValue("", VALUE_SOURCE_STATIC);
    }
}
