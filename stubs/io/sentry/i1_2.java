// Stand-in for Sentry's outbox processor: what it needs to send the outbox's envelopes.
package io.sentry;

/**
 * Keeps the six constructor values in fields; it does nothing else.
 */
public final class i1_2 {
    public final c0_2 scopes;
    public final Object envelopeReader;
    public final Object serializer;
    public final ILogger logger;
    public final long flushTimeoutMillis;
    public final int maxQueueSize;

    public i1_2(c0_2 scopes, Object envelopeReader, Object serializer, ILogger logger, long flushTimeoutMillis, int maxQueueSize) {
        this.scopes = scopes;
        this.envelopeReader = envelopeReader;
        this.serializer = serializer;
        this.logger = logger;
        this.flushTimeoutMillis = flushTimeoutMillis;
        this.maxQueueSize = maxQueueSize;
    }
}
