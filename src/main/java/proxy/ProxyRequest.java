package proxy;

// What is sent to the proxy service: who sends it and the two tokens.
public final class ProxyRequest {
    public final String senderId;
    public final String apiKey;
    public final String applicationId;
    public final String taskValue;
    public final String installationToken;

    public ProxyRequest(String senderId, String apiKey, String applicationId, String taskValue, String installationToken) {
        this.senderId = senderId;
        this.apiKey = apiKey;
        this.applicationId = applicationId;
        this.taskValue = taskValue;
        this.installationToken = installationToken;
    }
}
