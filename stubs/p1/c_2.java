// Stand-in for the chart description: a switch for showing it.
package p1;

public class c_2 {
    public boolean a = true;
}
