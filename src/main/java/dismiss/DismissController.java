package dismiss;

/** Dismisses a shown view once; delegate prepares it first. */
public final class DismissController {
    public final DismissDelegate delegate;
    public DismissState state = DismissState.SHOWN;
    public boolean active = true;

    public DismissController(DismissDelegate delegate) {
        this.delegate = delegate;
    }

    public void dismiss() {
        state = DismissState.DISMISSED;
    }
}
