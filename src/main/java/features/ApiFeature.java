package features;

// A named feature an API call needs from the service.
public final class ApiFeature {
    public final String name;

    public ApiFeature(String name) {
        this.name = name;
    }
}
