package httpcalls;

import scheduler.TaskScheduler;

/**
 * Keeps idle connections for reuse; its clean-up runs on the scheduler.
 */
public final class IdleConnectionPool {
    public final TaskScheduler scheduler;

    public IdleConnectionPool(TaskScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
