// Stand-in for the performance SDK's trace metric message and its copy-on-write builder.
package b8;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class m_2 {
    public String name;
    public long start;
    public long duration;
    public final Map<String, Long> counters = new LinkedHashMap<>();
    public final List<m_2> subtraces = new ArrayList<>();
    public final Map<String, String> attributes = new LinkedHashMap<>();
    public final List<k_2> sessions = new ArrayList<>();

    public static a_2 T() {
        return new a_2();
    }

    public static Map<String, Long> C(m_2 m) {
        return m.counters;
    }

    public static void D(m_2 m, m_2 subtrace) {
        m.subtraces.add(subtrace);
    }

    public static Map<String, String> F(m_2 m) {
        return m.attributes;
    }

    public static void H(m_2 m, List<k_2> sessions) {
        m.sessions.addAll(sessions);
    }

    public static final class a_2 {
        public m_2 l = new m_2();
        private boolean built;

        // Before a write: a message already handed out by o() is copied, never changed.
        public void q() {
            if (built) {
                m_2 copy = new m_2();
                copy.name = l.name;
                copy.start = l.start;
                copy.duration = l.duration;
                copy.counters.putAll(l.counters);
                copy.subtraces.addAll(l.subtraces);
                copy.attributes.putAll(l.attributes);
                copy.sessions.addAll(l.sessions);
                l = copy;
                built = false;
            }
        }

        public void u(String name) {
            q();
            l.name = name;
        }

        public void s(long startMicros) {
            q();
            l.start = startMicros;
        }

        public void t(long durationMicros) {
            q();
            l.duration = durationMicros;
        }

        public m_2 o() {
            built = true;
            return l;
        }
    }
}
