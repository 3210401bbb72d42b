/*
 * The kinds an entry's value can be; MapBufferEntry has one getter per kind.
 */
package mapbuffer;

public enum MapBufferValueType {
    BOOL,
    INT,
    DOUBLE,
    STRING,
    MAP,
    LONG
}
