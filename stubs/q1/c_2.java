// Stand-in for chart data: the list of data sets.
package q1;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public final List<t1.d> i = new ArrayList<>();
}
