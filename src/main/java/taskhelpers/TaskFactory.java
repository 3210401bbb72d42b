/*
 * Makes a TaskImpl that has already failed, so steps chained on it run at once.
 */
package taskhelpers;

import tasks.PendingTask;
import tasks.TaskImpl;

public final class TaskFactory {
    private TaskFactory() {
    }

    public static PendingTask forException(Exception e) {
        TaskImpl task = new TaskImpl();
        task.setException(e);
        return task;
    }
}
