package sqlitehelper;

import android.content.Context;

import callbacks.OpenCallback;

/** How to open a database: its file name, where it lives and what runs on create and upgrade. */
public final class OpenHelperConfig {
    public final Context context;
    public final String name;
    public final OpenCallback callback;
    public final boolean useNoBackupDirectory;
    public final boolean allowDataLossOnRecovery;
    public final boolean writeAheadLoggingEnabled;

    public OpenHelperConfig(Context context, String name, OpenCallback callback, boolean useNoBackupDirectory,
                            boolean allowDataLossOnRecovery, boolean writeAheadLoggingEnabled) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
        this.writeAheadLoggingEnabled = writeAheadLoggingEnabled;
    }
}
