/*
 * Runs an ApiCall under an int method code and returns its PendingTask.
 */
package api;

import calls.ApiCall;
import tasks.PendingTask;

public interface ApiClient {
    PendingTask execute(int method, ApiCall call);
}
