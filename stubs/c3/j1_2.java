// Stand-in for an analytics event: its name.
package c3;

public class j1_2 {
    public final String name;

    public j1_2(s1_2 measurement, Object origin, String name, Object params, boolean scheduled) {
        this.name = name;
    }
}
