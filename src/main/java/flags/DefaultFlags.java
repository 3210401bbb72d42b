package flags;

// The flag source the app starts with; each flag is fixed when it is made.
public final class DefaultFlags implements FlagSource {
    public final boolean nestedScrollViewAndroid;

    public DefaultFlags(boolean nestedScrollViewAndroid) {
        this.nestedScrollViewAndroid = nestedScrollViewAndroid;
    }

    @Override
    public boolean useNestedScrollViewAndroid() {
        return nestedScrollViewAndroid;
    }
}
