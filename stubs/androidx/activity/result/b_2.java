// Stand-in for AndroidX's ActivityResultCallback: told an activity's result.
package androidx.activity.result;

public interface b_2 {
    void e(Object result);
}
