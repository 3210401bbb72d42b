/*
 * Chains a continuation or a success step on a given executor and returns a new task.
 */
package tasks;

import java.util.concurrent.Executor;

import shared.SuccessStep;

public interface PendingTask {
    PendingTask chain(Executor executor, TaskContinuation continuation);

    PendingTask chainOnSuccess(Executor executor, SuccessStep step);
}
