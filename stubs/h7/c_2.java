// Stand-in for a utility class of a minified HTTP library: a duration checked and in milliseconds.
package h7;

import java.util.concurrent.TimeUnit;

public final class c_2 {

    public static int b(long duration, TimeUnit unit) {
        long millis = unit.toMillis(duration);
        if (duration < 0 || millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout out of range");
        }
        return (int) millis;
    }
}
