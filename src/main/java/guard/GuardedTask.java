/*
 * Work run through runDatabaseTask, which returns its result as an Object.
 */
package guard;

public interface GuardedTask {
    Object runDatabaseTask();
}
