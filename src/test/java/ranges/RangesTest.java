/*
 * Checks IntRange and IntProgression. It covers iteration from first to last by step, and how the
 * last value is aligned to the step in both directions and at the int limits. It also checks empty
 * ranges, equality, hashing and printing, and which steps are refused.
 */
package ranges;

import java.util.*;
import org.junit.Test;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

public class RangesTest {
    static final int MAX = Integer.MAX_VALUE, MIN = Integer.MIN_VALUE;

    /**
     * Collects through a for-each loop, so each call exercises the type's own iterator.
     */
    static List<Integer> list(Iterable<Integer> r) {
        List<Integer> l = new ArrayList<>();
        for (int i : r) l.add(i);
        return l;
    }

    @Test
    public void iteratesFirstToLastByStep() {
        assertEquals(asList(1, 2, 3), list(new IntRange(1, 3)));
        // From 0 to 10 by 3 the terms are 0, 3, 6 and 9; 12 would pass 10, so 9 is last and a
        // fifth next() throws.
        Iterator<Integer> it = new IntProgression(0, 10, 3).iterator();
        assertEquals(asList(0, 3, 6, 9), asList(it.next(), it.next(), it.next(), it.next()));
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
    }

    @Test
    public void lastIsAlignedToTheStepEitherWay() {
        assertEquals(asList(10, 7, 4, 1), list(new IntProgression(10, 0, -3)));
        assertEquals(asList(-5, -2, 1, 4), list(new IntProgression(-5, 5, 3)));
        assertEquals(asList(5, 2, -1, -4), list(new IntProgression(5, -5, -3)));
        // After MAX-1 the next term would be MAX+2, which overflows; the expected list shows
        // iteration stopping there rather than wrapping, and the MIN case below mirrors it.
        assertEquals(asList(MAX - 4, MAX - 1), list(new IntProgression(MAX - 4, MAX, 3)));
        assertEquals(asList(MIN + 2, MIN), list(new IntProgression(MIN + 2, MIN, -2)));
    }

    @Test
    public void emptyIteratesNothingAndRangesEqualAndPrint() {
        assertEquals(asList(), list(new IntProgression(5, 1, 2)));
        assertEquals(asList(), list(new IntProgression(1, 5, -1)));
        IntRange e = new IntRange(1, 0), r = new IntRange(-2, 5);
        // Empty ranges with different bounds compare equal and hash alike, yet toString still
        // prints the bounds they were built with.
        assertEquals(e, new IntRange(9, 3));
        assertEquals(e.hashCode(), new IntRange(9, 3).hashCode());
        assertEquals("1..0", e.toString());
        assertEquals(r, new IntRange(-2, 5));
        assertEquals(r.hashCode(), new IntRange(-2, 5).hashCode());
        assertNotEquals(r, new IntRange(-2, 6));
        assertEquals("-2..5", r.toString());
    }

    @Test
    public void zeroOrMinStepIsRefused() {
        assertThrows(IllegalArgumentException.class, () -> new IntProgression(0, 5, 0));
        // MIN is refused as a step just like 0; MIN has no positive int counterpart.
        assertThrows(IllegalArgumentException.class, () -> new IntProgression(5, 0, MIN));
    }
}
