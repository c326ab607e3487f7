/*
 * Comparator singleton that orders Comparable values descending by swapping the compareTo
 * operands. Its reversed() returns NaturalOrder's singleton, completing the pair.
 */
package util.order;

import java.util.Comparator;

import v6.h_2;

public final class ReverseOrder implements Comparator<Comparable<Object>> {
    public static final ReverseOrder REVERSE = new ReverseOrder();

    @Override
    public int compare(Comparable<Object> a, Comparable<Object> b) {
        Comparable<Object> left = a;
        Comparable<Object> right = b;
        h_2.f(left, "a");
        h_2.f(right, "b");
        // Swapping operands instead of negating the result avoids overflow when compareTo returns
        // Integer.MIN_VALUE.
        return right.compareTo(left);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return NaturalOrder.NATURAL;
    }
}
