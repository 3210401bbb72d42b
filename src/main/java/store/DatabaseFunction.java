/*
 * Runs one operation against the database object passed in and returns any result.
 */
package store;

public interface DatabaseFunction {
    Object execute(Object database);
}
