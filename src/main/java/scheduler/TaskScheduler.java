package scheduler;

/**
 * Runs background tasks; SHARED is the one the whole app uses.
 */
public final class TaskScheduler {
    public static final TaskScheduler SHARED = new TaskScheduler();

    private TaskScheduler() {
    }
}
