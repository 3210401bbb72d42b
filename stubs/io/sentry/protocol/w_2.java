// Stand-in for Sentry's id: a hex text, with the all-zero id as the empty one.
package io.sentry.protocol;

public final class w_2 {
    public static final w_2 b = new w_2("00000000000000000000000000000000");

    public final String value;

    public w_2(String value) {
        this.value = value;
    }

    public String a() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof w_2 && value.equals(((w_2) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
