/*
 * Declares no methods; it only gives implementing types this type.
 */
package items;

public interface Item {
}
