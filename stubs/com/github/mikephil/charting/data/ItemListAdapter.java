// Stand-in for MPAndroidChart (not served): the scrolling chart fork's name for MPAndroidChart's CombinedData (not served).
package com.github.mikephil.charting.data;

import java.util.List;

public class ItemListAdapter extends CombinedData {
    public ItemListAdapter(List<String> xVals) {
        super(xVals);
    }

    public void setDataSource(CombinedDataSets data) {
        setData(data);
    }
}
