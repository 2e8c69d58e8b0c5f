// Stand-in for the analytics measurement: c() logs an event and keeps it in `events`.
package c3;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class s1_2 {
    public final List<j1_2> events = new CopyOnWriteArrayList<>();

    public void c(j1_2 event) {
        Log.i("FA", "Logging event: " + event.name);
        events.add(event);
    }
}
