/*
 * Declares no methods; it only gives implementing types this type.
 */
package broadcast;

public interface PendingBroadcast {
}
