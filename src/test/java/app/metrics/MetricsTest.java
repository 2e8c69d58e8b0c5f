/*
 * Checks that a counter survives a Parcel round trip, and that TraceMetricBuilder turns a trace
 * tree into a TraceMetric proto in which child traces nest as subtraces with their own counters,
 * attributes and sessions.
 */
package app.metrics;

import android.os.Parcel;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.TraceMetric;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static java.util.Collections.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class MetricsTest {
    /**
     * Builds a counter with the given name and a preset value; the name may be null, which the
     * builder test uses to force a failure.
     */
    static MetricCounter count(String name, long v) {
        MetricCounter c = new MetricCounter(name);
        c.value.set(v);
        return c;
    }

    static Trace trace(String name, long start, long end) {
        return new Trace(name, new Timer(start), new Timer(end));
    }

    @Test
    public void counterSurvivesParcel() {
        Parcel p = Parcel.obtain();
        count("hits", 42).writeToParcel(p, 0);
        // Rewinds the parcel to its start; without this, reading would begin at the end of the
        // written data.
        p.setDataPosition(0);
        MetricCounter back = MetricCounter.CREATOR.createFromParcel(p);
        assertEquals("hits", back.name);
        assertEquals(42, back.value.get());
    }

    @Test
    public void builderNestsAsTheTraceTree() {
        Trace root = trace("root", 1000, 1600), child = trace("child", 1100, 1150), bad = trace("t", 0, 0);
        root.o_3.put("a", count("a", 3));
        child.o_3.put("b", count("b", 1));
        root.attributes.put("k", "v");
        root.q.add(new x7.a_2("s1"));
        root.q.add(null);
        root.r.add(child);
        child.r.add(trace("leaf", 1, 2));
        TraceMetric m = new TraceMetricBuilder(root).buildProto(), s = m.getSubtracesList().get(0);
        // Compares name, start and duration as one string: root runs from 1000 to 1600, so its
        // duration is 1600 - 1000 = 600.
        assertEquals("root" + 1000 + 600, m.getName() + m.getClientStartTimeUs() + m.getDurationUs());
        assertEquals(singletonMap("a", 3L), m.getCountersMap());
        assertEquals(singletonMap("k", "v"), m.getCustomAttributesMap());
        // The null entry added next to the one session is not carried into the proto, so exactly
        // one session remains.
        assertEquals(1, m.getPerfSessionsList().size());
        assertEquals("s1", m.getPerfSessionsList().get(0).id);
        assertEquals("child" + 1100 + 50, s.getName() + s.getClientStartTimeUs() + s.getDurationUs());
        assertEquals(singletonMap("b", 1L), s.getCountersMap());
        // The root's session and attribute are not copied down to the child.
        assertTrue(s.getPerfSessionsList().isEmpty() && s.getCustomAttributesMap().isEmpty());
        assertEquals("leaf", s.getSubtracesList().get(0).getName());
        // A counter whose own name is null makes building throw, even though its map key is set.
        bad.o_3.put("x", count(null, 1));
        assertThrows(NullPointerException.class, () -> new TraceMetricBuilder(bad).buildProto());
    }
}
