// Stand-in for SoLoader's link error: an UnsatisfiedLinkError naming the library (a) that failed.
package com.facebook.soloader;

public class z_2 extends UnsatisfiedLinkError {
    public final String a;

    public z_2(String library, String message) {
        super(message);
        this.a = library;
    }
}
