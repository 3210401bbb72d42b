/*
 * Holds the one ApiFeature named "proxy" as a shared constant; no instances are made.
 */
package proxy;

import features.ApiFeature;

public final class ProxyFeatures {
    public static final ApiFeature FEATURE = new ApiFeature("proxy");

    private ProxyFeatures() {
    }
}
