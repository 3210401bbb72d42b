/*
 * Reports a feature flag; DefaultFlags returns the value fixed at construction.
 */
package flags;

public interface FlagSource {
    boolean useNestedScrollViewAndroid();
}
