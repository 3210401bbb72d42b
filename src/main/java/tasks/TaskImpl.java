/*
 * Four fields guarded by lock hold the outcome, and steps chained before that outcome exists wait
 * in a list that finish drains. chain and chainOnSuccess each create a next task and a Step that
 * links it to this one. whenComplete queues that Step or runs it at once, and the Step later
 * completes next through follow, finish or setException.
 */
package tasks;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import shared.SuccessStep;

// A task that finishes once: with a result, a failure or as canceled. A step chained on it runs on
// its executor once the task has finished, and finishes the task chain gave back: with the step's
// value, or, when the step gives a task, the way that task finishes.
public final class TaskImpl implements PendingTask, TaskHandle {
    /**
     * Guards complete, canceled, failure, result and the waiting list; Step also takes it when it
     * copies an outcome.
     */
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public Exception failure;
    public Object result;
    private final ArrayList waiting = new ArrayList();

    /**
     * Runs each step on the calling thread, so a followed task's outcome passes to next on
     * whatever thread finishes that task.
     */
    private static final Executor DIRECT = new Executor() {
        @Override
        public void execute(Runnable step) {
            step.run();
        }
    };

    public void setResult(Object value) {
        finish(value, null, false);
    }

    public void setException(Exception e) {
        finish(null, e, false);
    }

    private void finish(Object value, Exception e, boolean cancel) {
        ArrayList steps;
        synchronized (lock) {
            complete = true;
            result = value;
            failure = e;
            canceled = cancel;
            // The list is copied and cleared under the lock and then run outside it, so the lock
            // is not held while steps execute.
            steps = new ArrayList(waiting);
            waiting.clear();
        }
        for (int i = 0; i < steps.size(); i++) {
            Step step = (Step) steps.get(i);
            step.executor.execute(step);
        }
    }

    private void whenComplete(Step step) {
        synchronized (lock) {
            // The check of complete and the queuing happen under one lock, so finish either drains
            // the step or the step sees complete; it is never lost.
            if (!complete) {
                waiting.add(step);
                return;
            }
        }
        step.executor.execute(step);
    }

    private void follow(Object value) {
        if (value instanceof TaskImpl) {
            TaskImpl task = (TaskImpl) value;
            // A Step with neither a continuation nor a success step falls through to copying, so
            // this task takes on that task's result, failure and cancel flag.
            task.whenComplete(new Step(task, DIRECT, null, null, this));
        } else {
            setResult(value);
        }
    }

    @Override
    public PendingTask chain(Executor executor, TaskContinuation continuation) {
        TaskImpl next = new TaskImpl();
        // The continuation runs however this task ends and reads it through the TaskHandle it is
        // given.
        whenComplete(new Step(this, executor, continuation, null, next));
        return next;
    }

    @Override
    public PendingTask chainOnSuccess(Executor executor, SuccessStep step) {
        TaskImpl next = new TaskImpl();
        // For example, if this task fails with an IOException, the step never runs and next fails
        // with that same IOException.
        whenComplete(new Step(this, executor, null, step, next));
        return next;
    }

    @Override
    public boolean succeeded() {
        synchronized (lock) {
            // setResult(null) still counts as success; an unfinished task is never successful.
            return complete && !canceled && failure == null;
        }
    }

    @Override
    public Exception failure() {
        synchronized (lock) {
            return failure;
        }
    }

    @Override
    public Object result() {
        synchronized (lock) {
            return result;
        }
    }

    // Runs once source has finished: the continuation, the success step when source succeeded,
    // or else hands source's outcome on to next unchanged.
    private static final class Step implements Runnable {
        final TaskImpl source;
        final Executor executor;
        final TaskContinuation continuation;
        final SuccessStep successStep;
        final TaskImpl next;

        Step(TaskImpl source, Executor executor, TaskContinuation continuation, SuccessStep successStep, TaskImpl next) {
            this.source = source;
            this.executor = executor;
            this.continuation = continuation;
            this.successStep = successStep;
            this.next = next;
        }

        @Override
        public void run() {
            try {
                if (continuation != null) {
                    next.follow(continuation.processTaskResult(source));
                } else if (successStep != null && source.succeeded()) {
                    next.follow(successStep.then(source.result()));
                } else {
                    Object value;
                    Exception e;
                    boolean cancel;
                    synchronized (source.lock) {
                        value = source.result;
                        e = source.failure;
                        cancel = source.canceled;
                    }
                    next.finish(value, e, cancel);
                }
            } catch (Exception e) {
                // A throwing continuation or success step fails next instead of escaping to the
                // executor.
                next.setException(e);
            }
        }
    }
}
