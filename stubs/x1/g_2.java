// Stand-in for the data transport's TransportFactory; used only by name here (no members called).
package x1;

public class g_2 {
}
