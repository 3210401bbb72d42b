package tasks;

// A finished task as a continuation reads it.
public interface TaskHandle {
    boolean succeeded();

    Exception failure();

    Object result();
}
