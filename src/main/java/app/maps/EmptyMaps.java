/*
 * Holds one shared immutable empty map for callers needing no entries.
 */
package app.maps;

import java.util.Collections;
import java.util.Map;

public final class EmptyMaps {
    public static final Map<Object, Object> EMPTY = Collections.emptyMap();
}
