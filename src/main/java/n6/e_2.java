/*
 * Element type for the f_2 context, looked up under the single key instance a_2.a. q and u take a
 * continuation and a d_2 callback, and the field e is always 0, set from begin$e.
 */
package n6;

public interface e_2 extends f_2.b_2 {
    final class a_2 implements f_2.c_2<e_2> {
        public static final e_2.a_2 a = new e_2.a_2();
    }

    int e = begin$e();

    kotlinx.coroutines.internal.d_2 q(p6.c_2 continuation);

    void u(d_2<?> continuation);

    static int begin$e() {
        return 0;
    }
}
