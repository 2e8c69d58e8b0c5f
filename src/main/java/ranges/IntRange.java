/*
 * An inclusive range with step 1, with value equality in which every empty range is equal to every
 * other.
 */
package ranges;

public final class IntRange extends IntProgression {

    static {
        new IntRange(1, 0);
    }

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }


    @Override
    public boolean equals(Object object) {
        if (object instanceof IntRange) {
            // Any two empty ranges are equal whatever their bounds, so 5..1 equals 3..0.
            if (isEmpty() && ((IntRange) object).isEmpty()) return true;
            else return first == ((IntRange) object).first && last == ((IntRange) object).last;
        } else {
            return false;
        }
    }


    @Override
    public int hashCode() {
        // Every empty range hashes to -1, which keeps hashCode consistent with equals treating all
        // empty ranges as one.
        if (isEmpty()) return -1;
        else return 31 * first + last;
    }


    public boolean isEmpty() {
        return first > last;
    }


    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        // The bounds are printed even when the range is empty, so new IntRange(1, 0) prints
        // "1..0".
        builder.append(first).append("..").append(last);
        return builder.toString();
    }
}
