package nativelib;

/**
 * Loads a native library by its short name.
 */
public interface LibraryLoader {
    boolean loadLibrary(String name);
}
