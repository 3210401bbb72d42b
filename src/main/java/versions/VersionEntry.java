package versions;

// A library version that components publish.
public interface VersionEntry {
}
