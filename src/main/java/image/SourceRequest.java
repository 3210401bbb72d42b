package image;

import android.net.Uri;

/**
 * A request for the image at sourceUri.
 */
public final class SourceRequest {
    public final Uri sourceUri;

    public SourceRequest(Uri sourceUri) {
        this.sourceUri = sourceUri;
    }
}
