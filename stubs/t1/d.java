// Stand-in for the chart data-set interface: prepared once before display.
package t1;

public interface d {
    void j();
}
