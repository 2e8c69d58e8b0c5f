// Stand-in for the messaging data map: a LinkedHashMap whose `m` is its size when built.
package n;

import java.util.LinkedHashMap;
import java.util.Map;

public class h_2 extends LinkedHashMap<String, String> {
    public int m;

    public h_2(Map<String, String> data) {
        super(data);
        m = size();
    }
}
