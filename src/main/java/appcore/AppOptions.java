/*
 * Holds an application id and an API key, both fixed at construction.
 */
package appcore;

public final class AppOptions {
    public final String applicationId;
    public final String apiKey;

    public AppOptions(String applicationId, String apiKey) {
        this.applicationId = applicationId;
        this.apiKey = apiKey;
    }
}
