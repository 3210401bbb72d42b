package viewcompat;

import android.net.Uri;
import android.os.Bundle;

/**
 * Builds the payload of content received by a view (a paste, a drop, an inserted image).
 */
public interface ContentBuilder {
    void setUri(Uri uri);

    void setFlags(int flags);

    void setExtras(Bundle extras);

    ContentPayload build();
}
