// Stand-in for Sentry's JSON object writer: writes values, names and containers.
package io.sentry;

public interface h1_2 {
    h1_2 c(long value);

    h1_2 d(double value);

    void g(boolean lenient);

    h1_2 i(String value);

    h1_2 k();

    String l();

    h1_2 n();

    h1_2 o(boolean value);

    void q(String indent);

    h1_2 t(Number value);

    h1_2 v();

    h1_2 w(ILogger logger, Object value);

    h1_2 x(Boolean value);

    h1_2 z(String name);
}
