/*
 * Declares no methods; EventDatabase implements it alongside MetricsStore.
 */
package persistence;

public interface EventStore {
}
