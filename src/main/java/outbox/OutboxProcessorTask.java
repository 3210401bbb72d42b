package outbox;

import io.sentry.ILogger;
import io.sentry.i1_2;

import java.io.File;

/**
 * The task that hands the envelopes waiting in the outbox directory at path to the processor.
 */
public final class OutboxProcessorTask {
    public final ILogger logger;
    public final String path;
    public final i1_2 processor;
    public final File directory;

    public OutboxProcessorTask(ILogger logger, String path, i1_2 processor, File directory) {
        this.logger = logger;
        this.path = path;
        this.processor = processor;
        this.directory = directory;
    }
}
