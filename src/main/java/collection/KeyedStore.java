/*
 * A HashMap subclass that adds nothing; it holds untyped keys and values.
 */
package collection;

import java.util.HashMap;

public final class KeyedStore extends HashMap {
}
