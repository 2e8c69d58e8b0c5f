// Stand-in for the chart legend settings: alignment/orientation codes and on/off switches.
package p1;

public class e_2 {
    public int h, g, i;
    public boolean j, a = true;
}
