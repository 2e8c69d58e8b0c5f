// Stand-in for the messaging data map: a LinkedHashMap whose `m` is kept equal to its size.
package n;

import java.util.LinkedHashMap;
import java.util.Map;

public class h_2 extends LinkedHashMap<String, String> {
    public int m;

    public h_2(Map<String, String> data) {
        super(data);
        m = size();
    }

    @Override
    public String put(String key, String value) {
        String old = super.put(key, value);
        m = size();
        return old;
    }

    @Override
    public void putAll(Map<? extends String, ? extends String> map) {
        super.putAll(map);
        m = size();
    }

    @Override
    public String remove(Object key) {
        String old = super.remove(key);
        m = size();
        return old;
    }

    @Override
    public void clear() {
        super.clear();
        m = 0;
    }
}
