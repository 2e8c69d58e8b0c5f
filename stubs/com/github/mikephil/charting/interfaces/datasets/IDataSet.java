// Stand-in for the chart data-set interface: j() prepares it once before display.
package com.github.mikephil.charting.interfaces.datasets;

public interface IDataSet {
    void j();
}
