package holders;

// Four values kept together.
public final class Holder {
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object extra;
}
