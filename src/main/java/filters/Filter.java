/*
 * A predicate: apply returns true for the objects that pass.
 */
package filters;

public interface Filter {
    boolean apply(Object obj);
}
