package holders;

/** Holds a reference set later; kind tells which holder it is. */
public final class RefHolder {
    public final int kind;
    public Object value;

    public RefHolder(int kind) {
        this.kind = kind;
    }
}
