/*
 * Formats chart float values with digit grouping and a fixed number of decimal places set at
 * construction.
 */
package unnamed;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class DecimalFormatter implements ValueFormatter {
    private DecimalFormat decimalFormat;

    public DecimalFormatter(int i) {
        // For i of 2 the suffix is ".00", giving pattern "###,###,###,##0.00"; i of 0 or less adds
        // no decimal point.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i2 = 0; i2 < i; i2++) {
            if (i2 == 0) {
                stringBuffer.append(".");
            }
            stringBuffer.append("0");
        }
        this.decimalFormat = new DecimalFormat("###,###,###,##0" + stringBuffer.toString());
    }

    @Override
    public String format(float f) {
        return this.decimalFormat.format(f);
    }
}
