/*
 * Declares no methods, so it adds no behavior to an implementing class.
 */
package stepsource;

public interface StepSource {
}
