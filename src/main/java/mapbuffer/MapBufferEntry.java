/*
 * Each typed getter casts value to the boxed type matching its kind, so callers check getType
 * first: a wrong getter throws ClassCastException, and a null value in a primitive getter throws
 * NullPointerException when unboxed.
 */
package mapbuffer;

/** One entry of a map buffer: an int key, the value's type and the value. */
public final class MapBufferEntry {
    public final int key;
    public final MapBufferValueType type;
    public final Object value;

    public MapBufferEntry(int key, MapBufferValueType type, Object value) {
        this.key = key;
        this.type = type;
        this.value = value;
    }

    public int getKey() {
        return key;
    }

    public MapBufferValueType getType() {
        return type;
    }

    public boolean getBooleanValue() {
        return ((Boolean) value).booleanValue();
    }

    public int getIntValue() {
        return ((Integer) value).intValue();
    }

    public double getDoubleValue() {
        return ((Double) value).doubleValue();
    }

    public String getStringValue() {
        return (String) value;
    }

    /**
     * MAP entries return the raw value with no cast, so the caller casts it.
     */
    public Object getMapBufferValue() {
        return value;
    }

    public long getLongValue() {
        return ((Long) value).longValue();
    }
}
