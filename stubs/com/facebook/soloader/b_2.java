// Stand-in for SoLoader's backup unpacking source: an unpacking source of its own kind.
package com.facebook.soloader;

import java.io.File;

public class b_2 extends H {
    public b_2(File archive, File soDirectory) {
        super(archive, soDirectory);
    }
}
