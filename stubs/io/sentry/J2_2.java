// Stand-in for Sentry's options: settings read through getters.
package io.sentry;

public class J2_2 {
    public String dsn;
    public String release;
    public String environment;
    public String orgId;
    public ILogger logger;
    public Object envelopeReader;
    public Object serializer;
    public long flushTimeoutMillis;
    public int maxQueueSize;

    public ParsedDsn retrieveParsedDsn() {
        // Parses anew on every call, where Sentry's options parse the DSN once and keep it.
        return new ParsedDsn(dsn);
    }

    public String getRelease() {
        return release;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getEffectiveOrgId() {
        return orgId;
    }

    public ILogger getLogger() {
        return logger;
    }

    public Object getEnvelopeReader() {
        return envelopeReader;
    }

    public Object getSerializer() {
        return serializer;
    }

    public long getFlushTimeoutMillis() {
        return flushTimeoutMillis;
    }

    public int getMaxQueueSize() {
        return maxQueueSize;
    }
}
