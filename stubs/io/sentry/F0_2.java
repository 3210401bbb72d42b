// Stand-in for Sentry's serializable type: writes itself to a JSON writer.
package io.sentry;

public interface F0_2 {
    void serialize(h1_2 writer, ILogger logger);
}
