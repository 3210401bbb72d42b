package shared;

import appcore.AppInstance;

public final class AppMetadata {
    private AppMetadata() {
    }

    // The sender number is the second part of "1:<number>:android:<hash>".
    public static String defaultSenderId(AppInstance app) {
        app.ensureActive();
        String[] parts = app.options.applicationId.split(":");
        return parts.length > 1 ? parts[1] : null;
    }
}
