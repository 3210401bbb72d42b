package metrics;

// Why events were dropped; INVALID_PAYLOD is spelled as the callers spell it.
public enum LossReason {
    INVALID_PAYLOD
}
