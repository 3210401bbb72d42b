package viewcompat;

import contentimpl.PlatformContentImpl;

/**
 * Content received by a view, over the platform's own form of it.
 */
public final class ContentPayload {
    public final PlatformContentImpl impl;

    public ContentPayload(PlatformContentImpl impl) {
        this.impl = impl;
    }
}
