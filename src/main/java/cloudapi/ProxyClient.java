package cloudapi;

import api.ApiClient;
import calls.ApiCall;
import tasks.PendingTask;
import tasks.TaskImpl;

// The client of the proxy service: runs a built call, which finishes the task it is given.
public class ProxyClient implements ApiClient {
    @Override
    public PendingTask execute(int method, ApiCall call) {
        TaskImpl task = new TaskImpl();
        call.executor.run(task);
        return task;
    }
}
