package unnamed;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

/** A limit line across a chart: its value, its look and its label. */
public class wr0 {
    public enum a { POS_LEFT, POS_RIGHT }

    private final float limit;
    public String label = "";
    public a labelPosition = a.POS_RIGHT;
    public int lineColor = Color.RED;
    public float lineWidth = 2f;
    public int textColor = Color.BLACK;
    public float textSize = 13f;
    public Paint.Style textStyle = Paint.Style.FILL_AND_STROKE;
    public DashPathEffect dashPathEffect;

    public wr0(float limit) {
        this.limit = limit;
    }

    public DashPathEffect b() {
        return dashPathEffect;
    }

    public String d() {
        return label;
    }

    public a e() {
        return labelPosition;
    }

    public float f() {
        return limit;
    }

    public int g() {
        return lineColor;
    }

    public float h() {
        return lineWidth;
    }

    public int j() {
        return textColor;
    }

    public float k() {
        return textSize;
    }

    public Paint.Style l() {
        return textStyle;
    }
}
