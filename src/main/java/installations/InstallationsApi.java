package installations;

import tasks.PendingTask;

public interface InstallationsApi {
    PendingTask fetchToken();
}
