package app.prefs;

/**
 * The put methods return nothing, so callers cannot see whether a write has reached storage.
 */
public interface PreferenceStore {

    boolean contains(String key);

    void putBoolean(String key, boolean value);

    void putInt(String key, int value);

    void putString(String key, String value);

    boolean getBoolean(String key, boolean defValue);

    int getInt(String key, int defValue);

    String getString(String key, String defValue);

    /**
     * With remote true the value comes from remote config and defValue is not used.
     */
    String getStringOrRemote(String key, String defValue, boolean remote);
}
