/*
 * Declares no methods, so any class can implement it without adding behavior.
 */
package stepresult;

public interface StepResult {
}
