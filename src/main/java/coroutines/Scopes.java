/*
 * Static helpers over kotlinx-coroutines: wrap a context in a CoroutineScope, or make a new job.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** Coroutine scopes and jobs, from kotlinx-coroutines. */
public final class Scopes {
    private Scopes() {
    }

    public static CoroutineScope scopeOf(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static CompletableJob newJob() {
        // A null parent gives a top-level job, so cancelling some other job does not cancel it.
        return JobKt.Job((Job) null);
    }
}
