// Stand-in for Sentry's outbox integration: makes the outbox task and checks the outbox path.
package io.sentry;

import java.io.File;

import outbox.OutboxProcessorTask;

public interface G1_2 {
    OutboxProcessorTask p(c0_2 scopes, J2_2 options);

    // A path is usable when it is a directory the app can write.
    static boolean y(String path, ILogger logger) {
        File directory = new File(path);
        if (directory.isDirectory() && directory.canWrite())
            return true;
        logger.g(i2_2.WARNING, "Outbox path %s is not a writable directory.", path);
        return false;
    }
}
