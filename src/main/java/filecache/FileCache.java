/*
 * Holds only the FileCache log tag; the class cannot be instantiated.
 */
package filecache;

public final class FileCache {
    public static final String logTag = "FileCache";

    private FileCache() {
    }
}
