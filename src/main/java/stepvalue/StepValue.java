/*
 * Declares no methods; implementing it adds only the type, not behavior.
 */
package stepvalue;

public interface StepValue {
}
