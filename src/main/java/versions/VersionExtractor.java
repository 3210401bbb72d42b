/*
 * Reads a version string out of an Android Context.
 */
package versions;

import android.content.Context;

public interface VersionExtractor {
    String extract(Context context);
}
