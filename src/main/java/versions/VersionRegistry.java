package versions;

// The one registry of versions for the whole process, created on first use.
public final class VersionRegistry {
    public static VersionRegistry instance;
    public final int variant;

    public VersionRegistry(int variant) {
        this.variant = variant;
    }
}
