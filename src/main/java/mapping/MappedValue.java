/*
 * Declares no methods; it only gives implementing types this type.
 */
package mapping;

public interface MappedValue {
}
