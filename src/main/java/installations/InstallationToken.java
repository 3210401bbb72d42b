/*
 * Holds one token string; InstallationsService makes it from a random UUID.
 */
package installations;

public final class InstallationToken {
    public final String token;

    public InstallationToken(String token) {
        this.token = token;
    }
}
