// Stand-in for a chart entry: one value.
package q1;

public class h_2 {
    private final float value;

    public h_2(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
