// Stand-in for the performance SDK's session message (com.google.firebase.perf.v1.PerfSession): one session id.
package b8;

public final class k_2 {
    public final String id;

    public k_2(String id) {
        this.id = id;
    }
}
