// Stand-in for an analytics event: its name, parameters and origin.
package c3;

public class j1_2 {
    public final String name;
    public final Object origin;
    public final Object params;

    public j1_2(s1_2 measurement, Object origin, String name, Object params, boolean scheduled) {
        this.origin = origin;
        this.name = name;
        this.params = params;
    }
}
