// Stand-in for SoLoader's SoSource: a place native libraries are loaded from.
package com.facebook.soloader;

public abstract class A_2 {
}
