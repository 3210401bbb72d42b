// Stand-in for Sentry's parsed DSN: the public key is the user part of the DSN URI.
package io.sentry;

import java.net.URI;

public final class ParsedDsn {
    public final String b;

    public ParsedDsn(String dsn) {
        this.b = URI.create(dsn).getUserInfo();
    }
}
