// Stand-in for a class of a minified library build (not served under this name): only the members the app's merged dispatchers call.
package androidx.collection;

import java.util.ArrayList;

/** A small array set. */
public class b_2<E> extends ArrayList<E> {
    public class a_2 extends c_2 {
        private int index;

        @Override
        public boolean hasNext() {
            return index < size();
        }

        @Override
        public Object next() {
            return get(index++);
        }
    }
}
