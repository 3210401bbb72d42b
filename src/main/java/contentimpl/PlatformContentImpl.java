package contentimpl;

import android.view.ContentInfo;

/**
 * Content received by a view as the platform's ContentInfo (API 31+).
 */
public final class PlatformContentImpl {
    public final ContentInfo contentInfo;

    public PlatformContentImpl(ContentInfo contentInfo) {
        this.contentInfo = contentInfo;
    }
}
