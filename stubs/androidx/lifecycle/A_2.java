// Stand-in for AndroidX's lifecycle Observer: told each new value.
package androidx.lifecycle;

public interface A_2 {
    void B(Object value);
}
