package events;

/**
 * The pair of names one event is reported under: the listener prop and the native event.
 */
public interface EventNames {
    String getListenerName();

    String getEventName();
}
