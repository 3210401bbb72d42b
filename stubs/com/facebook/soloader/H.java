// Stand-in for SoLoader's unpacking source: libraries copied out of an archive folder into a folder of their own.
package com.facebook.soloader;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class H extends A_2 {
    public final File archive;
    public final File soDirectory;

    public H(File archive, File soDirectory) {
        this.archive = archive;
        this.soDirectory = soDirectory;
    }

    public String b() {
        return soDirectory.getName();
    }

    // Unpacks again: every file of the archive is copied over the one in soDirectory.
    public void d(int flags) throws IOException {
        File[] libraries = archive.listFiles();
        if (libraries == null) {
            throw new IOException("Cannot read " + archive);
        }
        if (!soDirectory.isDirectory() && !soDirectory.mkdirs()) {
            throw new IOException("Cannot create " + soDirectory);
        }
        for (File library : libraries) {
            Files.copy(library.toPath(), new File(soDirectory, library.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
