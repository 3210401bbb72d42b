/*
 * Final fields describing one API call, as ApiCallBuilder fills them: the autoResolve flag, the
 * needed features, the RemoteCall doing the work and a methodKey.
 */
package calls;

import features.ApiFeature;

public final class ApiCall {
    public final boolean autoResolve;
    public final ApiFeature[] features;
    public final RemoteCall executor;
    public final int methodKey;

    public ApiCall(boolean autoResolve, ApiFeature[] features, RemoteCall executor, int methodKey) {
        this.autoResolve = autoResolve;
        this.features = features;
        this.executor = executor;
        this.methodKey = methodKey;
    }
}
