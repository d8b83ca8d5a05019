// Stand-in for MPAndroidChart's value formatter (not served): a value as shown text.
package com.github.mikephil.charting.formatter;

public interface ValueFormatter {
    String format(float value);
}
