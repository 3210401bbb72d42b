/*
 * Maps an input to a result through applyDatabase, both typed Object.
 */
package persistence;

public interface DatabaseFunction {
    Object applyDatabase(Object input);
}
