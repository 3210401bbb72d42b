/*
 * Declares no methods; it only gives implementing types this type.
 */
package hostcallbacks;

public interface HostCallbackTarget {
}
