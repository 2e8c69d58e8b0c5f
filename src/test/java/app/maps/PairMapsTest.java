/*
 * Checks that PairMaps.toMap turns a list of pairs into a read-only map: empty input gives an
 * empty map, keys keep the order they first appear in, and a repeated key takes its later value.
 */
package app.maps;

import java.util.*;
import org.junit.Test;
import tuples.ValuePair;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

public class PairMapsTest {
    @Test
    public void toMapKeepsOrderAndLaterValue() {
        assertEquals(Collections.emptyMap(), PairMaps.toMap(new ArrayList<>()));
        Map one = PairMaps.toMap(new ArrayList<>(asList(new ValuePair<>("a", 1))));
        assertEquals(Collections.singletonMap("a", 1), one);
        assertThrows(UnsupportedOperationException.class, () -> one.put("b", 2));
        // Key b comes first and last, so it stays first in the order b, a, c but holds 3, the
        // value of its second pair.
        Map m = PairMaps.toMap(new ArrayList<>(asList(new ValuePair<>("b", 1), new ValuePair<>("a", 2),
                new ValuePair<>("c", 4), new ValuePair<>("b", 3))));
        assertEquals(asList("b", "a", "c"), new ArrayList<>(m.keySet()));
        assertEquals(asList(3, 2, 4), new ArrayList<>(m.values()));
    }
}
