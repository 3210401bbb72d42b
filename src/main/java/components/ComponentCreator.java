/*
 * Makes a component object, given a ComponentLookup container.
 */
package components;

import registry.ComponentLookup;

public interface ComponentCreator {
    Object createComponent(ComponentLookup container);
}
