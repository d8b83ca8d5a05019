// Stand-in for MPAndroidChart (not served): the scrolling chart fork's name for MPAndroidChart's LineData (not served).
package com.github.mikephil.charting.data;

public class CombinedDataSets extends LineData {
}
