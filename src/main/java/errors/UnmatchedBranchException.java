package errors;

/** A switch met a value none of its branches takes. */
public class UnmatchedBranchException extends RuntimeException {
    public UnmatchedBranchException() {
    }
}
