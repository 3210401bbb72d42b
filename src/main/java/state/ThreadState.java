package state;

/** State kept for one thread. */
public final class ThreadState {
    public ThreadState() {
    }
}
