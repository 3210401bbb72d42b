package tasks;

// A task's failure that is not an IOException, handed on unchecked.
public final class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
