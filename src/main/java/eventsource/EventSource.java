package eventsource;

/**
 * Marks a source of events.
 */
public interface EventSource {
}
