/*
 * Gives the raw Set of components registered under a ComponentKey.
 */
package registry;

import java.util.Set;

import components.ComponentKey;

public interface ComponentLookup {
    Set getAll(ComponentKey key);
}
