/*
 * Declares no methods; EventDatabase implements it alongside EventStore.
 */
package persistence;

public interface MetricsStore {
}
