package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import b.c0.t.s.m_2;
import b.f.c.i_2;

import c.c.a.a.a.d.j2;
import c.c.a.a.a.g.p;
import c.c.a.a.l.d_2;
import c.c.a.a.l.l_2;
import c.c.c.v.j.c_2;
import c.c.c.v.j.f_2;

import app.json.MoshiJsonParser;

import java.util.Set;

/**
 * Reads settings from the default shared preferences and, when asked, from remote config.
 */
public final class SharedPreferenceStore implements PreferenceStore {
    public final SharedPreferences preferences;
    public final MoshiJsonParser jsonParser;
    public final c.c.c.v.b_2 remoteConfig;

    public SharedPreferenceStore(Context context, MoshiJsonParser jsonParser, final c.c.c.v.b_2 remoteConfig) {
        i_2.j(context, "context");
        i_2.j(jsonParser, "jsonParser");

        this.jsonParser = jsonParser;
        this.remoteConfig = remoteConfig;

        preferences = PreferenceManager.getDefaultSharedPreferences(context);

        // Fetch the remote config, then activate it and cache the excluded names
        f_2 fetchHandler = remoteConfig.f;
        // Runs asynchronously; the listener is called once the fetch task ends, whether it
        // succeeded or failed.
        fetchHandler.e.b().j(fetchHandler.c_4, new c.c.a.c.i.s.f.i_2(fetchHandler, 0L)).p(c.c.c.v.a_2.a).b(new d_2<Void>() {

    @Override
    public final void a(c.c.a.a.l.i_2<Void> task) {
        i_2.j(task, "task");
        try {
            boolean success = task.o();
            if (success) {
                // activate the fetched config
                c.c.a.a.l.i_2<c_2> fetchedTask = remoteConfig.c.b();
                c.c.a.a.l.i_2<c_2> activatedTask = remoteConfig.d.b();
                // Activation is started only after a successful fetch, and it runs on its own, so
                // except_names below may still read the values that were active before.
                l_2.h(fetchedTask, activatedTask).j(remoteConfig.b, new m_2(remoteConfig, fetchedTask, activatedTask));
            }

            // except_names
            j2 exceptNamesValue = p.e(remoteConfig, "except_names");
            String exceptNamesJson;
            // A b of 0 is treated as no value, giving an empty string, so the stored set is left
            // as it is.
            if (exceptNamesValue.b == 0) {
                exceptNamesJson = "";
            } else {
                exceptNamesValue.b();
                exceptNamesJson = exceptNamesValue.a;
            }
            i_2.i(exceptNamesJson, "remoteConfig[KEY_EXCEPT_NAMES].asString()");
            if (exceptNamesJson.length() != 0) {
                // The JSON list becomes a set, so duplicate names are kept once.
                Set<String> exceptNames = g.q.m_2.g0(jsonParser.fromJsonList(exceptNamesJson, String.class));
                // Written with commit, which blocks until the set is stored, unlike the put
                // methods below, which use apply.
                preferences.edit().putStringSet("except_names", exceptNames).commit();
            }

        } catch (Throwable t) {
            // Any failure while reading or storing the names is passed to c_2 and kept from
            // reaching the task.
            c.c.c.m.c_2.a().b(t);
        }
    }
});
    }

    @Override
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    @Override
    public void putBoolean2(String key, boolean value) {
        // Uses apply, so the value is readable at once but is written to storage later.
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public void putInt2(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    @Override
    public void putString2(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    @Override
    public int getInt(String key, int defValue) {
        i_2.j(key, "key");
        return preferences.getInt(key, defValue);
    }

    @Override
    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    @Override
    public String getStringOrRemote(String key, String defValue, boolean remote) {
        if (remote) {
            j2 remoteValue = p.e(remoteConfig, key);
            // A remote value with b of 0 returns an empty string and not defValue, unlike the
            // local branch.
            if (remoteValue.b == 0) {
                return "";
            }
            remoteValue.b();
            return remoteValue.a;
        }

        return preferences.getString(key, defValue);
    }
}
