/*
 * Iterates an aligned progression by adding step until it returns last, with last included. It
 * relies on last being exactly reachable from first, which IntProgression guarantees.
 */
package ranges;

import collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIterator {

    public final int step;
    public final int last;
    public boolean hasNext;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        // An empty progression still stores last in next, but hasNext is false, so nothing is
        // returned.
        boolean empty;
        if (step > 0) {
            empty = first > last;
        } else {
            empty = first < last;
        }
        hasNext = !empty;
        next = empty ? last : first;

    }


    /**
     * Returns `true` if the iterator has more elements.
     */
    @Override
    public final boolean hasNext() {
        return hasNext;
    }

    /**
     * Returns the next element in the iteration.
     */
    @Override
    public final int nextInt() {
        int value = next;
        // The iterator stops on equality instead of comparing, and never adds step after last, so
        // it cannot overflow past Integer.MAX_VALUE. For 0..9 step 3 it returns 0, 3, 6 and 9, and
        // a fifth call throws NoSuchElementException.
        if (value == last) {
            if (!hasNext) throw new NoSuchElementException();
            hasNext = false;
        }
        else {
            next += step;
        }
        return value;
    }
}
