// Stand-in for the performance SDK's session (com.google.firebase.perf.session.PerfSession; b is its buildAndSort): one session id, turned into session messages.
package x7;

import b8.k_2;

import java.util.List;

public class a_2 {
    public final String id;

    public a_2(String id) {
        this.id = id;
    }

    public static k_2[] b(List<a_2> sessions) {
        if (sessions.isEmpty()) {
            return null;
        }
        k_2[] messages = new k_2[sessions.size()];
        for (int i = 0; i < messages.length; i++) {
            messages[i] = new k_2(sessions.get(i).id);
        }
        return messages;
    }
}
