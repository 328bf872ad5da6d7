package app.prefs;

/**
 * The put methods return nothing, so callers cannot see whether a write has reached storage.
 */
public interface PreferenceStore {

    boolean contains(String key);

    void putBoolean(String key, boolean value);

    void putInt2(String key, int value);

    void putString(String key, String value);

    boolean getBoolean(String key, boolean value);

    int getInt(String key, int value);

    String getString(String key, String value);

    /**
     * With remote true the value comes from remote config and value is not used.
     */
    String getStringOrRemote(String key, String value, boolean remote);
}
