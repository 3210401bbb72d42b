package callbacks;

/**
 * Marks a callback from the React host.
 */
public interface HostCallback {
}
