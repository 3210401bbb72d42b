// Stand-in for Sentry's JSON reader: reads the one JSON value it holds as a number.
package io.sentry;

public class E0_2 {
    public final String value;

    public E0_2(String value) {
        this.value = value;
    }

    public int nextInt() {
        return Integer.parseInt(value);
    }

    public double nextDouble() {
        return Double.parseDouble(value);
    }

    public long nextLong() {
        return Long.parseLong(value);
    }
}
