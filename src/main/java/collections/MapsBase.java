package collections;

public class MapsBase {
    // A LinkedHashMap capacity that holds n entries without resizing.
    public static int capacityFor(int n) {
        return n < 3 ? n + 1 : n < (1 << 30) ? (int) (n / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }
}
