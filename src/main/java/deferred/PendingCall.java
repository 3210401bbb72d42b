package deferred;

/** A call of target with argument, made later. */
public final class PendingCall {
    public final CallTarget target;
    public final Object argument;

    public PendingCall(CallTarget target, Object argument) {
        this.target = target;
        this.argument = argument;
    }
}
