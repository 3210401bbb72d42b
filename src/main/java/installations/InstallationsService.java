package installations;

import java.util.UUID;

import tasks.PendingTask;
import tasks.TaskImpl;

// The installation of this app: it keeps one token, made when the service is made, and hands it out.
public final class InstallationsService {
    private final InstallationToken token = new InstallationToken(UUID.randomUUID().toString());

    public PendingTask fetchToken() {
        TaskImpl task = new TaskImpl();
        task.setResult(token);
        return task;
    }
}
