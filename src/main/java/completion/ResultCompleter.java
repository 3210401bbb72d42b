/*
 * Declares no methods; it only gives implementing types this type.
 */
package completion;

public interface ResultCompleter {
}
