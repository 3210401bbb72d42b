/*
 * Holds an app's options and a deleted flag; ensureActive passes the message and whether deleted
 * is still false to StateChecks.checkState.
 */
package appcore;

import preconditions.StateChecks;

public final class AppInstance {
    public final AppOptions options;
    public boolean deleted;

    public AppInstance(AppOptions options) {
        this.options = options;
    }

    public void ensureActive() {
        StateChecks.checkState("AppInstance was deleted", !deleted);
    }
}
