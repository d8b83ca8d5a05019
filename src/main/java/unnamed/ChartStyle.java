/*
 * Holds the colours, axis formatter and ratio a chart is drawn with, starting from fixed defaults
 * such as a black background and white text. Every field is public, and each getter or setter only
 * reads or writes that field, so a direct field write and a setter call have the same effect. No
 * value is checked or clamped, and nothing is notified when a value changes, so readers see
 * whatever was stored last.
 */
package unnamed;

import android.graphics.Color;

public class ChartStyle {

    /*主要颜色*/
    public int primaryColor = 0xFF00ABF2;
    /*次要颜色*/
    public int secondaryColor = 0xFF0076A9;
    /*字体颜色*/
    public int textColor = Color.WHITE;
    /*背景颜色*/
    public int backgroundColor = Color.BLACK;
    /*网格颜色*/
    public int gridColor = Color.WHITE;
    /*边框颜色*/
    public int borderColor = Color.WHITE;
    /*标签颜色*/
    public int labelColor = Color.BLACK;
    /*刻度颜色*/
    public int tickColor = 0xFF5574B0;
    /*高亮颜色*/
    public int highlightColor = Color.WHITE;

    /*刻度格式化,标签格式化*/
    public AxisFormatter axisFormatter;

    /**
     * 比例
     */
    public float ratio = 0.5f;

    /**
     * 创建风格
     */
    public static ChartStyle create() {
        // Each call returns a separate instance holding the defaults above, so changing one style
        // leaves the others untouched.
        return new ChartStyle();
    }

    /**
     * 获取背景颜色
     */
    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * 设置比例
     */
    public void setRatio(float ratio) {
        // Any float is stored unchanged, including zero or negative values; the default is 0.5.
        this.ratio = ratio;
    }

    /**
     * 设置背景颜色
     */
    public void setBackgroundColor(int backgroundColor) {
        // The colour int is stored as given, with no check on its value.
        this.backgroundColor = backgroundColor;
    }


    /**
     * 设置刻度格式化
     */
    public void setAxisFormatter(AxisFormatter axisFormatter) {
        // A null argument is accepted, and axisFormatter stays null until a formatter is set, so
        // getAxisFormatter can return null.
        this.axisFormatter = axisFormatter;
    }


    /**
     * 获取标签颜色
     */
    public int getLabelColor() {
        return labelColor;
    }

    /**
     * 设置标签颜色
     */
    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;
    }


    /**
     * 获取比例
     */
    public float getRatio() {
        return ratio;
    }

    /**
     * 设置主要颜色
     */
    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }


    /**
     * 获取主要颜色
     */
    public int getPrimaryColor() {
        return primaryColor;
    }

    /**
     * 设置字体颜色
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * 获取字体颜色
     */
    public int getTextColor() {
        return textColor;
    }


    /**
     * 获取次要颜色
     */
    public int getSecondaryColor() {
        return secondaryColor;
    }

    /**
     * 设置次要颜色
     */
    public void setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    /**
     * 设置高亮颜色
     */
    public void setHighlightColor(int highlightColor) {
        this.highlightColor = highlightColor;
    }


    /**
     * 获取高亮颜色
     */
    public int getHighlightColor() {
        return highlightColor;
    }

    /**
     * 设置刻度颜色
     */
    public void setTickColor(int tickColor) {
        this.tickColor = tickColor;
    }


    /**
     * 获取刻度颜色
     */
    public int getTickColor() {
        return tickColor;
    }

    /**
     * 设置网格颜色
     */
    public void setGridColor(int gridColor) {
        this.gridColor = gridColor;
    }


    /**
     * 获取刻度格式化
     */
    public AxisFormatter getAxisFormatter() {
        // Returns null when no formatter has been set, because the field has no default instance.
        return axisFormatter;
    }


    /**
     * 设置边框颜色
     */
    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    /**
     * 获取网格颜色
     */
    public int getGridColor() {
        return gridColor;
    }

    /**
     * 获取边框颜色
     */
    public int getBorderColor() {
        return borderColor;
    }
}
