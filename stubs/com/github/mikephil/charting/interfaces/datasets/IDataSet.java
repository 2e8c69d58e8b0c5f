// Stand-in for the chart data-set interface: calcMinMax() prepares it once before display.
package com.github.mikephil.charting.interfaces.datasets;

public interface IDataSet {
    void calcMinMax();
}
