// Stand-in for the multipart POST request builder of a minified HTTP helper library.
package w5;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class c_2 extends b_2 {
    public List<a_2> d = new ArrayList<>();

    /** A file part: form field name, file, file name. */
    public static final class a_2 {
        public final String a;
        public final File b;
        public final String c;

        public a_2(String name, File file, String fileName) {
            this.a = name;
            this.b = file;
            this.c = fileName;
        }
    }
}
