package httpcalls;

/**
 * An HTTP call that has been sent.
 */
public interface ActiveCall {
}
