// Stand-in for a class of the minified utilcode build (com.blankj), as the app names it: it hands on to the served utilcode.
package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileFilter;

/** The filter that lists every file of a folder. */
public final class c_2 implements FileFilter {
    @Override
    public boolean accept(File pathname) {
        return true;
    }
}
