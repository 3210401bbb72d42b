package prefs;

import java.util.LinkedHashMap;
import java.util.Map;

/** Preferences being edited, by PrefKey. */
public final class MutablePrefs {
    private final LinkedHashMap<PrefKey, Object> values = new LinkedHashMap<PrefKey, Object>();

    /** A copy, so it can be walked while the preferences change. */
    public Map<PrefKey, Object> asMap() {
        return new LinkedHashMap<PrefKey, Object>(values);
    }

    public void set(PrefKey key, Object value) {
        values.put(key, value);
    }

    public void remove(PrefKey key) {
        values.remove(key);
    }
}
