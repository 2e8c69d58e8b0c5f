/*
 * An iterable integer progression from first to last by step, with last included. The constructor
 * rejects a zero step or Integer.MIN_VALUE and moves the given end to the last value actually
 * reachable from the start. The iterator then stops exactly on that value.
 */
package ranges;

import java.util.Iterator;

public class IntProgression implements Iterable<Integer> {

    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int rangeStart, int endExclusive, int stepSize) {
        if (stepSize == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        // The negative-step branch negates the step, and negating Integer.MIN_VALUE overflows back
        // to itself.
        if (stepSize == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = rangeStart;
        // 将终点对齐到按步长实际能到达的最后一个元素
        if (stepSize > 0) {
            // When the start is already past the end, the end is kept as given, and the iterator
            // sees first > last and yields nothing.
            if (rangeStart < endExclusive) {
                int endMod = endExclusive % stepSize;
                // Java's % keeps the sign of the dividend, so a negative remainder is shifted into
                // the range 0 to step-1. For start 0, end 10 and step 3, the end remainder is 1
                // and the start remainder is 0, so diff is 1 and last becomes 9, giving 0, 3, 6,
                // 9.
                int endPositive = endMod < 0 ? endMod + stepSize : endMod;
                int startMod = rangeStart % stepSize;
                int diff = (endPositive - (startMod < 0 ? startMod + stepSize : startMod)) % stepSize;
                endExclusive -= diff < 0 ? diff + stepSize : diff;
            }
        } else {
            if (stepSize >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (rangeStart > endExclusive) {
                // For start 10, end 0 and step -3, negStep is 3, the start remainder is 1 and the
                // end remainder is 0. That makes diff 1, so last becomes 1, giving 10, 7, 4, 1.
                int negStep = -stepSize;
                int startMod = rangeStart % negStep;
                int startPositive = startMod < 0 ? startMod + negStep : startMod;
                int endMod = endExclusive % negStep;
                int diff = (startPositive - (endMod < 0 ? endMod + negStep : endMod)) % negStep;
                endExclusive += diff < 0 ? diff + negStep : diff;
            }
        }
        this.last = endExclusive;
        this.step = stepSize;
    }


    @Override
    public final Iterator<Integer> iterator() {
        return new IntProgressionIterator(first, last, step);
    }
}
