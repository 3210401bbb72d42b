/*
 * Produces an instance from the ContainerBuilder passed to resolveWithTrace.
 */
package components;

import shared.ContainerBuilder;

public interface InstanceFactory {
    Object resolveWithTrace(ContainerBuilder container);
}
