// Stand-in for an AndroidX Room helper object handed to a factory that ignores it.
package androidx.room;

public class j_2 {
    public j_2() {
    }
}
