/*
 * Public fields set one by one; build copies their current values into a new ApiCall.
 */
package calls;

import features.ApiFeature;

public final class ApiCallBuilder {
    public boolean autoResolve;
    public ApiFeature[] features;
    public RemoteCall executor;
    public int methodKey;

    public ApiCall build() {
        return new ApiCall(autoResolve, features, executor, methodKey);
    }
}
