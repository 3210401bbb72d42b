package emoji;

import android.text.Editable;

/**
 * The one Editable.Factory every emoji-aware EditText shares, made once under LOCK. changeWatcherClass is the
 * platform's layout change watcher, when it could be found.
 */
public final class WatcherEditableFactory extends Editable.Factory {
    public static final Object LOCK = new Object();
    public static volatile WatcherEditableFactory instance;
    public static Class changeWatcherClass;
}
