package versions;

// The one registry of versions for the whole process, created on first use.
public final class VersionRegistry {
    public static VersionRegistry instance;
    // Selects which of the merged implementations this instance runs.
    public final int variant;

    public VersionRegistry(int variant) {
        this.variant = variant;
    }
}
