package shared;

// Runs after a task succeeded and gives the captured value in place of its result.
public final class SuccessStep {
    public final String value;
    public final int variant;

    public SuccessStep(String value, int variant) {
        this.value = value;
        this.variant = variant;
    }

    public Object then(Object result) {
        return value;
    }
}
