/*
 * Reads a finished TaskHandle and returns the next value; it may throw.
 */
package tasks;

public interface TaskContinuation {
    Object processTaskResult(TaskHandle task) throws Exception;
}
