// Stand-in for pie chart data: chart data holding one pie data set.
package q1;

public class f_2 extends c_2 {
    public f_2(g_2 dataSet) {
        i.add(dataSet);
    }
}
