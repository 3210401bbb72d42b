/*
 * Called back with the finished TaskHandle through handleIntent.
 */
package tasks;

public interface CompletionListener {
    void handleIntent(TaskHandle task);
}
