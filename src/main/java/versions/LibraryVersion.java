/*
 * A library's name and version string, published as a VersionEntry.
 */
package versions;

public final class LibraryVersion implements VersionEntry {
    public final String name;
    public final String version;

    public LibraryVersion(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
