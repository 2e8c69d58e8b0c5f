/*
 * Builds a Map from a list of ValuePair objects and picks the form by size. An empty list gives
 * the shared EmptyMaps.EMPTY, one pair gives an immutable singleton map, and anything larger gives
 * a LinkedHashMap that keeps list order.
 */
package app.maps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import collections.MapsBase;
import tuples.ValuePair;

public class PairMaps extends MapsBase {
    public static final Map toMap(ArrayList list) {
        int size = list.size();
        if (size == 0) {
            return EmptyMaps.EMPTY;
        }
        if (size != 1) {
            LinkedHashMap linkedHashMap = new LinkedHashMap(MapsBase.capacityFor(list.size()));
            putAllPairs(list, linkedHashMap);
            return linkedHashMap;
        }
        ValuePair pair = (ValuePair) list.get(0);
        Map singletonMap = Collections.singletonMap(pair.first, pair.second);
        return singletonMap;
    }

    public static final void putAllPairs(ArrayList arrayList, LinkedHashMap linkedHashMap) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ValuePair pair = (ValuePair) it.next();
            // A repeated first value overwrites the earlier entry's value, and the key keeps the
            // position where it was first inserted.
            linkedHashMap.put(pair.first, pair.second);
        }
    }
}
