package calls;

import tasks.TaskImpl;

// The work of an API call: it finishes the given task.
public interface RemoteCall {
    void run(TaskImpl completion);
}
