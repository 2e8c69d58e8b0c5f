// Stand-in for the request library's response cache: the last response per URL; a() clears it.
package j1;

import java.util.concurrent.ConcurrentHashMap;

public class c_2 extends ConcurrentHashMap<String, i1.l> {
    public void a() {
        clear();
    }
}
