// Stand-in for a class of the minified utilcode build (com.blankj), as the app names it: it hands on to the served utilcode.
package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

/** File helpers of utilcode under the minified names the app calls. */
public final class d_2 {
    private d_2() {
    }

    public static boolean a(File dir) {
        return FileUtils.createOrExistsDir(dir);
    }

    public static boolean b(String path) {
        return FileUtils.delete(path);
    }

    public static File d(String path) {
        return FileUtils.getFileByPath(path);
    }

    public static ArrayList<File> e(File dir, FileFilter filter, boolean recursive) {
        return new ArrayList<>(FileUtils.listFilesInDirWithFilter(dir, filter, recursive));
    }
}
