/*
 * Shows recorded weights as a horizontally scrolling line chart around a selected time, with stat
 * texts, a current-value text and dialogs for entering weight, height and units. onCreateView
 * inflates a layout picked by chartMode, bindViews looks up the views, and setupViews chooses the
 * layout variant and calls initChart. initChart builds and styles a fresh chart, then calls
 * loadDataAt, which lays out one x position per day over a two-year window. buildChartData then
 * reads WeightRecords, fills the entries and the shared fields firstIndex, lastIndex, maxWeight,
 * minWeight and goalWeight, and sets the left-axis bounds. A LoadCallback positions the view
 * afterwards. selectedTime anchors both the loaded window and every index from monthIndexOf, so
 * callers set it before loading.
 */
package unnamed;

import rallalix.abchallenge.waistworkout.fatburningworkout.base.BaseApp;
import rallalix.abchallenge.waistworkout.fatburningworkout.views.weightsetdialog.WeightSetDialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.listener.ChartScrollListener;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WeightChartFragment extends Fragment implements View.OnClickListener,
        WeightSetDialog.WeightSetCallback, UnitDialogFragment.OnUnitSetListener {

    public static final String TAG = StringDecoder.decode("", "");

    private Button actionButton;
    private TextView currentWeightText;
    private TextView firstStatText;
    /**
     * Index of the first positive-weight entry in record order for the current window, or -1 when
     * the window has none; reset and set by buildChartData and read by the load callbacks.
     */
    private int firstIndex = -1;
    private TextView firstTotalText;
    private LinearLayout footerLayout;
    private TextView labelFiveText;
    private TextView labelFourText;
    private TextView labelOneText;
    private TextView labelThreeText;
    private TextView labelTwoText;
    private LinearLayout alternateLayout;
    private LinearLayout primaryLayout;
    /**
     * Index of the last positive-weight entry in record order, or -1 when there is none; like
     * firstIndex, only valid after buildChartData has run.
     */
    private int lastIndex = -1;
    private TextView secondStatText;
    private TextView secondTotalText;
    private TextView thirdStatText;
    private TextView thirdTotalText;
    /**
     * Weight unit captured in onCreateView and refreshed in cancel(); a difference from the stored
     * unit is what makes cancel() reload the data.
     */
    private int lastUnit;
    /**
     * Holds raw entry.weight values, not unit-converted ones; minWeight stays Double.MAX_VALUE
     * during the loop until a positive entry replaces it, and is set to 0 afterwards if none did.
     */
    double maxWeight = 0;
    double minWeight = Double.MAX_VALUE;
    double goalWeight = 0;

    private final double defaultMinKg = 30.0;
    private final double defaultMaxKg = 230.0;
    private final double defaultMidKg = 130.0;
    private final double defaultMinLb = 66.0;
    private final double defaultMaxLb = 507.0;
    private final double defaultMidLb = 287.0;
    private final double limitMinKg = 19.0;
    private final double limitMaxKg = 997.9;
    private final double limitMidKg = 130.0;
    private final double limitMinLb = 44.0;
    private final double limitMaxLb = 2200.0;
    private final double limitMidLb = 287.0;

    private TextView unitLabel;
    private View weightClickArea;

    private Activity activity;
    private CombinedChart chart;
    private LinearLayout chartContainer;
    /**
     * Set once in onDestroy.
     */
    public boolean destroyed = false;
    /**
     * Index of the last saved entry, set by onSave; when non-zero it takes priority in initChart's
     * positioning callback, and onDestroy resets it to 0.
     */
    private int selectedIndex = 0;
    private View rootView;
    /**
     * May be null; every use checks getDataListener() first.
     */
    DataChangeListener dataListener;
    /**
     * Picks the layout to inflate: 1 and 0 each map to their own layout id, any other value passes
     * 0 to inflate. Set it through setChartMode before the view is created.
     */
    private int chartMode = 0;

    /**
     * Anchor time of the loaded window, which runs from one year before to one year after it; the
     * scroll handlers move it by two years so the windows tile edge to edge.
     */
    private long selectedTime;

    /**
     * Only checked for null in loadChartData; the chart work itself is posted with runOnUiThread
     * rather than submitted here.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    public static WeightChartFragment newInstance() {
        return new WeightChartFragment();
    }

    /**
     * Must run before setupViews and anything that touches these fields; a missing id leaves a
     * field null, and the later use throws inside onCreateView's try block.
     */
    private void bindViews(View root) {
        actionButton = root.findViewById(2131296429);
        currentWeightText = root.findViewById(2131297211);
        chartContainer = root.findViewById(2131297349);
        weightClickArea = root.findViewById(2131296369);

        unitLabel = root.findViewById(2131297356);

        firstStatText = root.findViewById(2131296510);
        secondStatText = root.findViewById(2131296594);
        thirdStatText = root.findViewById(2131296727);

        firstTotalText = root.findViewById(2131296971);
        secondTotalText = root.findViewById(2131296972);
        thirdTotalText = root.findViewById(2131296973);

        primaryLayout = root.findViewById(2131296802);
        alternateLayout = root.findViewById(2131296818);

        labelOneText = root.findViewById(2131297180);
        labelTwoText = root.findViewById(2131297179);
        labelThreeText = root.findViewById(2131297170);
        labelFourText = root.findViewById(2131297171);
        labelFiveText = root.findViewById(2131297176);

        footerLayout = root.findViewById(2131296837);
    }

    /**
     * Runs from onCreateView and again from every onResume, so the chart is rebuilt and reloaded
     * each time the fragment resumes; it does nothing when the fragment is not attached.
     */
    private void setupViews() {
        if (isAdded()) {
            if (LayoutUtils.isAlternateLayout(getActivity())) {
                primaryLayout.setVisibility(View.GONE);
                alternateLayout.setVisibility(View.VISIBLE);
            } else {
                primaryLayout.setVisibility(View.VISIBLE);
                alternateLayout.setVisibility(View.GONE);
            }
            initChart();
            // Opens WeightSetDialog with this fragment as its callback, so saves come back through
            // onSave; BaseApp.isInitialized is set only after the dialog is shown.
            weightClickArea.setOnClickListener(new ThrottledClickListener() {

                @Override
                public void onThrottledClick(View v) {
                    if (isAdded()) {
                        WeightSetDialog weightSetDialog = new WeightSetDialog(getActivity(), WeightChartFragment.this);
                        weightSetDialog.setCloseListener(new WeightSetDialog.DialogCloseListener() {

                            @Override
                            public void onClose() {
                                isAdded();
                            }
                        });
                        weightSetDialog.show();
                        BaseApp.isInitialized = true;
                    }
                }
            });
            // The value is Prefs.getHeight, formatted by formatWeight with the height unit.
            currentWeightText.setText(formatWeight(Prefs.getHeight(activity)));
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showUnitDialog();
                }
            });
            return;
        }
    }

    private void loadDataAt(long time, LoadCallback callback) {
        loadChartData(time, callback);
    }

    private void loadChartData(final long time, final LoadCallback callback) {
        // Weight unit 0 picks one unit label and any other value picks the other; formatWithUnit
        // uses the same split.
        if (Prefs.getWeightUnit(activity) == 0) {
            unitLabel.setText(activity.getString(2131755303));
        } else {
            unitLabel.setText(activity.getString(2131755298));
        }
        // Clears the stat texts before loading, so they show zero if building the data throws.
        setStatText(0, 0, 0);

        // Clear previous limit lines
        chart.getXAxis().removeAllXLimitLines();

        // Walk day by day from one year before to one year after the given time
        Calendar oneYearBeforeCal = Calendar.getInstance();
        oneYearBeforeCal.setTimeInMillis(oneYearBefore(time));

        Calendar oneYearAfterCal = Calendar.getInstance();
        oneYearAfterCal.setTimeInMillis(oneYearAfter(time));

        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode("", ""),
                this.getResources().getConfiguration().locale);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode("", ""),
                this.getResources().getConfiguration().locale);
        final List<String> xValsDateLabel = new ArrayList();
        List<String> xVals = new ArrayList();
        int i = 0;
        // Steps one day at a time and includes the end day, giving about 731 or 732 labels
        // depending on leap days. A marker is placed at i + 1 on each first of the month because a
        // blank label is inserted at the front later. If the window starts on the 15th of a 31-day
        // month, the next 1st is reached at i = 17 and its marker sits at x = 18, exactly where
        // that day's label lands after the shift.
        while (!oneYearBeforeCal.after(oneYearAfterCal)) {
            if (oneYearBeforeCal.get(Calendar.DAY_OF_MONTH) == 1) {
                // Add limit line
                LimitLine llXAxis = new LimitLine(i + 1);
                llXAxis.setLabel(dateFormat.format(oneYearBeforeCal.getTime()));
                llXAxis.setLineColor(getResources().getColor(2131099802));
                llXAxis.setTextColor(getResources().getColor(2131099802));
                chart.getXAxis().addXLimitLine(llXAxis);
            }

            xValsDateLabel.add(simpleDateFormat.format(oneYearBeforeCal.getTime()));
            oneYearBeforeCal.add(Calendar.DAY_OF_MONTH, 1);
            i++;
        }

        // Pads both ends with a blank label, so real days occupy x = 1 to size − 2; monthIndexOf
        // adds 1 to match.
        xValsDateLabel.add(0, "");
        xValsDateLabel.add("");

        xVals.add(0, "");
        xVals.add("");

        chart.getXAxis().setValues(xVals);

        long fromTime = twoYearsBefore(time);
        final long beforeMilli = oneYearBefore(time);
        long afterMilli = oneYearAfter(time);
        chart.getXAxis().removeAllLimitLines();
        // Picks the start of the anchor's year when that is not before the window start, otherwise
        // the start of the year containing the window end, and converts it with monthIndexOf to
        // the chart's scroll-to value.
        long timeStartYear = startOfYear(time);
        int scrollToValue;
        if (timeStartYear >= beforeMilli) {
            scrollToValue = monthIndexOf(timeStartYear);
        } else {
            scrollToValue = monthIndexOf(startOfYear(afterMilli));
        }
        chart.setScrollToValue(scrollToValue);
        // Drops the old data before the new set is built.
        chart.clear();

        if (executor != null) {
            // runOnUiThread runs the task at once when already on the UI thread, so from the main
            // thread the data build, the stats and the callback all finish before this method
            // returns. If anything throws, the trace is printed and the callback is skipped.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        CombinedData combinedData = buildChartData(xValsDateLabel);

                        chart.setData(combinedData);
                        // About 30 x positions, one per day, are visible at a time; the −15
                        // offsets elsewhere use half of this.
                        chart.setVisibleXRange(30);
                        Log.v(StringDecoder.decode("", ""), StringDecoder.decode("", "") + firstIndex + StringDecoder.decode("", "") + lastIndex);
                        chart.postInvalidate();
                        activity.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                // Passes goalWeight, maxWeight and minWeight, as left by
                                // buildChartData, into the three slots in that order.
                                setStatText(goalWeight, maxWeight, minWeight);
                                if (callback != null) {
                                    callback.onLoaded();
                                }
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * Each value is written to two text views, the stat row and the total row, so both layout
     * variants show the same strings.
     */
    private void setStatText(double maxWeightValue, double minWeightValue, double avgWeightValue) {

        firstStatText.setText(formatWithUnit(maxWeightValue));
        secondStatText.setText(formatWithUnit(minWeightValue));
        thirdStatText.setText(formatWithUnit(avgWeightValue));

        firstTotalText.setText(formatWithUnit(maxWeightValue));
        secondTotalText.setText(formatWithUnit(minWeightValue));
        thirdTotalText.setText(formatWithUnit(avgWeightValue));
    }

    /**
     * Returns an empty string when not attached, because getString and Prefs need a context.
     * Otherwise the value is converted with WeightUnits.convert for the stored weight unit and the
     * unit label is appended.
     */
    private String formatWithUnit(double value) {
        if (!isAdded())
            return "";
        int unit = Prefs.getWeightUnit(activity);
        String valueWithUnit = UnitConverter.format(1, WeightUnits.convert(value, unit)) + " ";
        if (unit == 0) {
            valueWithUnit += getString(2131755303);
        } else {
            valueWithUnit += getString(2131755298);
        }
        return valueWithUnit;
    }

    /**
     * Formats with the height unit, not the weight unit. Unit 3 splits the converted value into an
     * integer part and a double part, each followed by its own label; any other unit gives one
     * formatted value and a single label.
     */
    private String formatWeight(double value) {
        if (!isAdded())
            return "";
        int unit = Prefs.getHeightUnit(activity);
        String valueWithUnit = "";
        if (unit == 3) {
            IntDoublePair ftIn = UnitConverter.split(UnitConverter.convert(value, unit));
            int ft = (Integer) ftIn.first;
            double in = (Double) ftIn.second;

            valueWithUnit = String.valueOf(ft) + " " + getString(2131755492);
            valueWithUnit += " " + String.valueOf(in) + " " + getString(2131755497);
        } else {
            valueWithUnit = UnitConverter.format(1, UnitConverter.convert(value, unit)) + " " + getString(2131755479);
        }
        return valueWithUnit;
    }

    /**
     * Converts the point (index − 15, 0) to pixels with the left-axis transformer and centres the
     * viewport on it; for index 400 the centre is x = 385. Does nothing before the chart exists.
     */
    public void moveChartTo(int index) {
        if (chart != null) {
            int yLeft = index - 15;
            int yRight = 0;
            float[] pts = new float[]{(float) yLeft, (float) yRight};
            chart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(pts);
            chart.getViewPortHandler().centerViewPort(pts, chart);
        }
    }

    /**
     * Each call replaces the container's chart with a new CombinedChart, which discards the old
     * data, listeners and limit lines. It ends by resetting selectedTime to the normalized current
     * time and reloading, so callers that set selectedTime earlier lose that anchor.
     */
    public void initChart() {

        goalWeight = WeightRecords.getLatestWeight(activity);
        currentWeightText.setText(formatWeight(Prefs.getHeight(activity)));

        chart = new CombinedChart(activity);
        chartContainer.removeAllViews();
        chartContainer.addView(chart);

        chart.getLegend().setEnabled(false);
        chart.setNoDataText(getString(2131755332));
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(true);
        chart.setHighlightIndicatorEnabled(true);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setGridBackgroundColor(Color.WHITE);
        chart.setScaleEnabled(false);
        chart.setHighlightIndicatorEnabled(true);

        chart.getLegend().setEnabled(false);
        chart.setDescription("");
        chart.getXAxis().setNoDataLabel(getContext().getString(2131755186));

        // Enable / disable interactions with the chart
        chart.setClearHighlightWhenDrag(false);

        chart.setTextSize(getResources().getDimension(2131166186));
        chart.setTypeface(Typeface.create(StringDecoder.decode("", ""), Typeface.NORMAL));
        chart.setDrawScrollXHighlightLine(false);

        // Prints whole numbers without decimals and keeps others as they are; 72.0 shows as "72"
        // and 72.5 as "72.5".
        chart.getAxisLeft().setValueFormatter(new ValueFormatter() {

            @Override
            public String format(float v) {
                return v == Math.round(v) ? ("" + Math.round(v)) : ("" + v);
            }
        });

        CombinedChart.DrawOrder[] drawOrder = new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER};
        chart.setDrawOrder(drawOrder);

        chart.setOnChartScrollListener(new ChartScrollListener() {

            // Moves the anchor two years back, so the new window ends where the old one began.
            // After loading it centres on lastIndex, or on 400 when the new window has no entries.
            @Override
            public void onScrolledToStart() {
                selectedTime = twoYearsBefore(selectedTime);
                loadDataAt(selectedTime, new LoadCallback() {

                    @Override
                    public void onLoaded() {
                        int moveToIndex = 400;
                        if (lastIndex != -1) {
                            moveChartTo(lastIndex);
                            moveToIndex = lastIndex;
                        } else {
                            moveChartTo(moveToIndex);
                        }
                        notifyScrollDirection(moveToIndex);
                    }
                });
            }

            @Override
            public void onScrolledToEnd() {
                // Moves the anchor two years forward and, after loading, centres on firstIndex, or
                // on 0 when there are no entries.
                selectedTime = twoYearsAfter(selectedTime);
                loadDataAt(selectedTime, new LoadCallback() {

                    @Override
                    public void onLoaded() {
                        int moveToIndex = 0;
                        if (firstIndex != -1) {
                            moveChartTo(firstIndex);
                            moveToIndex = firstIndex;
                        } else {
                            moveChartTo(moveToIndex);
                        }
                        notifyScrollDirection(moveToIndex);
                    }
                });
            }

            // Left empty; notifyScrollDirection calls these two after each scroll reload.
            @Override
            public void onMoveBackward() {
            }

            @Override
            public void onMoveForward() {
            }
        });

        chart.getAxisRight().setEnabled(false);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setAxisLineColor(Color.parseColor(StringDecoder.decode("", "")));
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setGridColor(getResources().getColor(2131099863));
        // Placeholder bounds of 20 to 50; buildChartData replaces them on every load.
        leftAxis.setAxisMaxValue(50);
        leftAxis.setAxisMinValue(0 + 20);
        leftAxis.setStartAtZero(false);
        leftAxis.setLabelCount(10);
        leftAxis.setXOffset(8f);
        leftAxis.setDrawTopYLabelEntry(true);
        leftAxis.setTypeface(Typeface.create(StringDecoder.decode("", ""), Typeface.NORMAL));
        leftAxis.setTextColor(getResources().getColor(2131099802));
        leftAxis.setTextSize(12f);
        leftAxis.setGridLineWidth(0.5f);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(Color.parseColor(StringDecoder.decode("", "")));
        xAxis.setAxisLineWidth(1f);
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(getResources().getColor(2131099863));
        xAxis.setLabelSpacing(1);
        xAxis.setTextSize(getResources().getDimensionPixelSize(2131166186));
        xAxis.setTypeface(Typeface.create(StringDecoder.decode("", ""), Typeface.NORMAL));
        xAxis.setTextColor(getResources().getColor(2131099802));
        xAxis.setLimitLineColor(getResources().getColor(2131099863));

        // The window starts around the normalized current time.
        selectedTime = TimeUtils.normalize(System.currentTimeMillis());

        loadDataAt(selectedTime, new LoadCallback() {

            @Override
            public void onLoaded() {
                try {
                    // A non-zero selectedIndex from a recent save wins. Otherwise, if the window
                    // has any positive entry, the view moves to lastIndex − 15, and failing that
                    // to the current time's index − 15.
                    if (selectedIndex != 0) {
                        chart.moveViewToX(selectedIndex - 15);
                    } else {
                        if (firstIndex != -1) {
                            chart.moveViewToX(lastIndex - 15);
                        } else {
                            int monthNow = monthIndexOf(System.currentTimeMillis());
                            chart.moveViewToX(monthNow - 15);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads records for the window of selectedTime, not of a passed time; every shown loadDataAt
     * caller sets selectedTime first, so the two match. It resets the shared min, max and index
     * fields before filling them.
     */
    private CombinedData buildChartData(List<String> xValsDateLabel) {
        CombinedData combinedData = new CombinedData(xValsDateLabel);

        LineData lineData = new LineData();

        List<Entry> entries = new ArrayList();

        firstIndex = -1;
        lastIndex = -1;
        maxWeight = 0;
        double minValue = Double.MAX_VALUE;
        minWeight = Double.MAX_VALUE;
        double maxAxisValue = 0;
        double minAxisValue = 0;

        goalWeight = WeightRecords.getLatestWeight(activity);

        List<WeightEntry> weightEntries = WeightRecords.getRecords(activity, oneYearBefore(selectedTime), oneYearAfter(selectedTime));

        if (weightEntries != null && weightEntries.size() > 0) {

            double avgWeight = 0;
            double totalWeight = 0;
            double maxDouble = Double.MIN_VALUE;
            double weightValue;
            // totalWeight adds every record, including non-positive ones, and the average divides
            // by the full record count; only positive weights become points and update the min,
            // max and index fields. maxDouble starts at Double.MIN_VALUE, the smallest positive
            // double, so any positive weight replaces it.
            for (WeightEntry entry : weightEntries) {
                int index = monthIndexOf(entry.time);
                weightValue = WeightUnits.convert(entry.weight, Prefs.getWeightUnit(activity));
                totalWeight += weightValue;
                if (weightValue > 0) {
                    if (firstIndex == -1) {
                        firstIndex = index;
                    }
                    entries.add(new Entry((float) roundTwoDecimals(weightValue), index));
                    if (weightValue > maxDouble) {
                        maxDouble = weightValue;
                    }
                    if (weightValue < minValue) {
                        minValue = weightValue;
                    }
                    lastIndex = index;

                    // These compare raw entry.weight, while maxDouble and minValue hold converted
                    // values, so the stat fields stay in the stored unit.
                    if (Double.compare(maxWeight, entry.weight) < 0) {
                        maxWeight = entry.weight;
                    }
                    if (Double.compare(entry.weight, minWeight) < 0) {
                        minWeight = entry.weight;
                    }
                }
            }
            avgWeight = totalWeight / weightEntries.size();

            // Axis bounds start at the whole numbers around the data; equal bounds, as with one
            // weight of 70.0, become 69.5 to 70.5.
            minAxisValue = Math.floor(roundTwoDecimals(minValue));
            maxAxisValue = Math.ceil(roundTwoDecimals(maxDouble));
            if (minAxisValue == maxAxisValue) {
                // Equal bounds: widen by 0.5 on each side
                maxAxisValue += 0.5f;
                minAxisValue -= 0.5f;
            } else if (maxAxisValue - minAxisValue <= 0.5) {
                // Narrow range: widen the side with the smaller margin by 0.5
                if (minValue - minAxisValue > maxAxisValue - maxDouble) {
                    maxAxisValue += 0.5f;
                } else {
                    minAxisValue -= 0.5f;
                }
            }

            // Pads each side by 10% of the data range. For 70.2 and 72.8 the padding is 0.26,
            // giving 69.74 to 73.26, and both gaps stay at least 0.1 from the data.
            double diff = (maxDouble - minValue) * 0.1;

            maxAxisValue += diff;
            minAxisValue -= diff;

            // Adds a further 0.5 when the padding leaves a bound within 0.1 of the data. For 70.0
            // and 70.5 the bounds 70 and 71 pad to 69.95 and 71.05; the lower gap is 0.05, so the
            // minimum drops to 69.45.
            if (Double.compare(Math.abs(minAxisValue - minValue), 0.1) < 0) {
                minAxisValue -= 0.5;
            }

            if (Double.compare(Math.abs(maxAxisValue - maxDouble), 0.1) < 0) {
                maxAxisValue += 0.5;
            }

            // Clamps the bounds to 44–2200 for unit 0 and to 19–997.9 otherwise; if clamping
            // leaves max below min, the whole range for that unit is used.
            if (Prefs.getWeightUnit(activity) == 0) {
                if (minAxisValue > 44) {

                } else {
                    minAxisValue = 44;
                }
                if (maxAxisValue < 2200) {

                } else {
                    maxAxisValue = 2200;
                }

                if (maxAxisValue < minAxisValue) {
                    maxAxisValue = 2200;
                    minAxisValue = 44;
                }

            } else {
                if (minAxisValue > 19) {

                } else {
                    minAxisValue = 19;
                }
                if (maxAxisValue < 997.9) {

                } else {
                    maxAxisValue = 997.9;
                }
                if (maxAxisValue < minAxisValue) {
                    maxAxisValue = 997.9;
                    minAxisValue = 19;
                }

            }
            // Draws the average, totalWeight divided by the record count, as a dashed horizontal
            // line.
            addLimitLine((float) avgWeight);
        } else {

            // With no records the axis uses fixed bounds: 66 to 507 for unit 0, 30 to 230
            // otherwise.
            if (Prefs.getWeightUnit(activity) == 0) {
                maxAxisValue = 507;
                minAxisValue = 44 + 22;
            } else {
                maxAxisValue = 230;
                minAxisValue = 66 - 36;
            }
        }

        // No positive entry left the sentinel in place, so the minimum stat shows 0.
        if (Double.compare(minWeight, Double.MAX_VALUE) == 0) {
            minWeight = 0;
        }

        AxisUtils.toList(AxisUtils.computeSteps(minAxisValue, maxAxisValue, 10)).size();

        // These bounds replace the placeholders from initChart on each load.
        chart.getAxisLeft().setAxisMaxValue((float) maxAxisValue);
        chart.getAxisLeft().setAxisMinValue((float) minAxisValue);
        LineDataSet set1 = new LineDataSet(entries, StringDecoder.decode("", ""));
        set1.setLocale(Locale.getDefault());
        set1.setValueSuffix(getValueSuffix());
        set1.setColor(getResources().getColor(2131099906));
        set1.setLineWidth(2);
        set1.setCircleColor(getResources().getColor(2131099906));
        set1.setCircleSize(4);
        set1.setDrawCircleHole(false);
        // Point labels are off, which is also set again below, so the value formatter only matters
        // if labels are enabled.
        set1.setDrawValues(false);
        set1.setValueTextSize(10);
        set1.setDrawCubic(false);
        set1.setCircleHoleColor(Color.WHITE);
        set1.setDrawFilled(true);
        set1.setFillColor(getResources().getColor(2131099906));
        set1.setValueTextColor(Color.rgb(240, 238, 70));
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setDrawHighlightIndicators(false);
        set1.setValueTextColor(Color.BLACK);
        set1.setDrawValues(false);
        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String format(float v) {
                // Uses Locale.ENGLISH so the decimal separator does not change with the device
                // locale.
                return String.format(Locale.ENGLISH, StringDecoder.decode("", ""), v);
            }
        });

        lineData.addDataSet(set1);
        combinedData.setData(lineData);
        return combinedData;
    }

    /**
     * new BigDecimal(double) keeps the exact binary value before rounding HALF_UP to two places;
     * 70.125 is exact in binary and becomes 70.13.
     */
    private double roundTwoDecimals(double d) {
        BigDecimal bigDecimal = new BigDecimal(d);
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Returns midnight on 1 January of the time's year in the default time zone.
     */
    public long startOfYear(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        //set the month of the date to january
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        //set the day of the month to first
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // clear time fields
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private String getValueSuffix() {
        return "";
    }

    /**
     * Removes earlier horizontal lines first, so only the latest average is shown, and draws it
     * behind the data.
     */
    private void addLimitLine(float value) {
        chart.getAxisLeft().removeAllLimitLines();
        chart.getAxisLeft().setDrawLimitLinesBehindData(true);

        LimitLine llXAxis = new LimitLine(value);
        llXAxis.enableDashedLine();
        llXAxis.setLineColor(Color.parseColor(StringDecoder.decode("", "")));
        llXAxis.setLineWidth(2.0f);
        chart.getAxisLeft().addLimitLine(llXAxis);
    }

    /**
     * Calendar.add clamps the day when needed, so 29 February minus one year gives 28 February.
     */
    private long oneYearBefore(long time) {
        Calendar oneYearBeforeCal = Calendar.getInstance();
        oneYearBeforeCal.setTimeInMillis(time);
        oneYearBeforeCal.add(Calendar.YEAR, -1);

        return oneYearBeforeCal.getTimeInMillis();
    }

    private long oneYearAfter(long time) {
        Calendar oneYearAfterCal = Calendar.getInstance();
        oneYearAfterCal.setTimeInMillis(time);
        oneYearAfterCal.add(Calendar.YEAR, 1);

        return oneYearAfterCal.getTimeInMillis();
    }

    /**
     * Formats both times with a pattern and parses them back, dropping whatever fields the pattern
     * leaves out, then corrects for the DST difference. BigInteger division truncates toward zero,
     * and the result is negative when time2 is earlier than time1.
     */
    public int monthsBetween(long time1, long time2) {

        String date1Str = formatDate(time1);
        String date2Str = formatDate(time2);

        long date1 = parseDate(date1Str);
        long date2 = parseDate(date2Str);

        // Compensate for daylight saving differences between both dates
        date2 += (dstOffset(date2) - dstOffset(date1));

        BigInteger diffMs = new BigInteger(date2 - date1 + "");
        BigInteger msMonth = new BigInteger(StringDecoder.decode("", ""));
        int months = diffMs.divide(msMonth).intValue();

        return months;

    }

    public String formatDate(long date) {

        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("", ""), Locale.ENGLISH);
        Date javaDate = new Date();
        javaDate.setTime(date);

        return sdf.format(javaDate);
    }

    /**
     * If parsing fails, the trace is printed and the time of the call is returned instead.
     */
    public long parseDate(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("", ""), Locale.ENGLISH);
        Date javaDate = new Date();
        try {
            javaDate = sdf.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return javaDate.getTime();
    }

    // DST offset in effect five minutes before the given time
    private long dstOffset(long millis) {
        Calendar calendarForDST = Calendar.getInstance();
        calendarForDST.setTimeInMillis(millis - 5 * 60 * 1000L);

        return calendarForDST.get(Calendar.DST_OFFSET);
    }

    /**
     * Used by onScrolledToStart; like oneYearBefore, it clamps 29 February.
     */
    public long twoYearsBefore(long time) {
        Calendar twoYearsBeforeCal = Calendar.getInstance();
        twoYearsBeforeCal.setTimeInMillis(time);
        twoYearsBeforeCal.add(Calendar.YEAR, -2);

        return twoYearsBeforeCal.getTimeInMillis();
    }

    public long twoYearsAfter(long time) {
        Calendar twoYearsAfterCal = Calendar.getInstance();
        twoYearsAfterCal.setTimeInMillis(time);
        twoYearsAfterCal.add(Calendar.YEAR, 2);

        return twoYearsAfterCal.getTimeInMillis();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        activity = getActivity();
        // Inflated without a parent; chartMode chooses the layout id.
        rootView = inflater.inflate(chartMode == 1 ? 2131493013 : chartMode == 0 ? 2131493012 : 0, null);

        // Snapshot compared later in cancel() to detect a unit change.
        lastUnit = Prefs.getWeightUnit(activity);
        // Failures while binding or setting up are printed, and the view is still returned.
        try {
            bindViews(rootView);
            setupViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds and reloads the chart, so a change made while paused shows up on return.
        setupViews();
    }

    @Override
    public void onDestroy() {
        // selectedIndex is cleared so a later instance state does not reuse a stale save position.
        destroyed = true;
        selectedIndex = 0;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Writes the stored weight and height as a record at the current time and returns whatever
     * WeightRecords.updateRecord reports; false when not attached.
     */
    private boolean hasWeightEntry() {
        if (!isAdded())
            return false;
        double weight = Prefs.getWeight(activity);
        double height = Prefs.getHeight(activity);
        return WeightRecords.updateRecord(activity, System.currentTimeMillis(), weight, height);
    }

    @Override
    public void onSave(WeightEntry weightEntry) {
        if (isAdded()) {

            long time = weightEntry.time;
            selectedIndex = monthIndexOf(time);

            double weightValue = WeightConverter.normalize(weightEntry.weight);
            WeightRecords.saveWeight(activity, time, weightValue);
            if (Double.compare(weightValue, 0) > 0) {
                Prefs.setWeight(activity, (float) weightValue);
            }

            selectedTime = time;
            loadDataAt(time, new LoadCallback() {

                @Override
                public void onLoaded() {
                    int moveToIndex = 0;
                    if (firstIndex != -1) {
                        moveChartTo(firstIndex);
                        moveToIndex = firstIndex;
                    } else {
                        moveChartTo(moveToIndex);
                    }
                    notifyScrollDirection(moveToIndex);
                }
            });

            if (getDataListener() != null) {
                getDataListener().onDataChanged();
            }
            initChart();

            if (isAdded())
                Prefs.putLong(getActivity(), StringDecoder.decode("", ""), System.currentTimeMillis());
        }
    }

    /**
     * Fires onMoveForward when the target index is past the chart's scroll-to value, otherwise
     * onMoveBackward, including when they are equal.
     */
    private void notifyScrollDirection(int moveToIndex) {
        if (chart.getScrollToValue() < moveToIndex) {
            if (chart.getOnChartScrollListener() != null) {
                chart.getOnChartScrollListener().onMoveForward();
            }
        } else {
            if (chart.getOnChartScrollListener() != null) {
                chart.getOnChartScrollListener().onMoveBackward();
            }
        }
    }

    /**
     * Returns the offset of the adjusted time from the start of selectedTime's window plus 1,
     * matching the leading blank x label. A time equal to the window start gives 0 + 1 = 1, the
     * first real day.
     */
    private int monthIndexOf(long time) {
        long converted = TimeUtils.adjust(time);

        SimpleDateFormat format1 = new SimpleDateFormat(StringDecoder.decode("", ""));

        String formatted = format1.format(new Date(converted));

        Log.e(StringDecoder.decode("", ""), formatted);

        int index = 0;
        Calendar wantedCal = Calendar.getInstance();
        wantedCal.setTimeInMillis(startOfYear(converted));
        wantedCal.add(Calendar.MONTH, 1);

        index += monthsBetween(oneYearBefore(selectedTime), converted);
        index += 1;

        return index;
    }

    /**
     * Offers the two weight-unit labels with the current one checked, 1 for any non-zero unit.
     * Picking one stores it, opens WeightSetDialog for the chosen date, notifies the listener and
     * records a timestamp; the dialog is dismissed either way.
     */
    @Override
    public void onDateSelected(Date date) {
        String[] items = new String[]{
                activity.getString(2131755303),
                activity.getString(2131755298)};
        int checkedItem = Prefs.getWeightUnit(activity) != 0 ? 1 : 0;

        new AlertDialog.Builder(activity)
                .setTitle(getActivity().getString(2131755542))
                .setSingleChoiceItems(items, checkedItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                        if (i == 0 || i == 1) {
                            Prefs.setWeightUnit(activity, i);
                            WeightSetDialog dlg = new WeightSetDialog(activity, WeightChartFragment.this);
                            dlg.setDate(date);
                            dlg.show();
                            if (getDataListener() != null) {
                                getDataListener().onDataChanged();
                            }

                            Prefs.putLong(getActivity(), StringDecoder.decode("", ""), System.currentTimeMillis());
                        }

                        di.dismiss();
                    }
                }).show();
    }

    @Override
    public void onHeightUnitChanged(int unit) {
        // Stored as given; the height text refreshes the next time it is formatted.
        Prefs.setHeightUnit(activity, unit);
    }

    @Override
    public void onUnitChanged(int unit) {
        // The dialog counts 0 = kg, 1 = lb (its Prefs.setUnit call takes the profile's 1 = kg, 2 = lb).
        Prefs.setWeightUnit(activity, unit == 0 ? 1 : 0);
    }

    @Override
    public void onWeightAndHeightSet(double weight, double height) {

        if (Double.compare(weight, 0) > 0) {
            Prefs.setWeight(activity, (float) weight);
        }
        if (Double.compare(height, 0) > 0) {
            Prefs.setHeight(activity, (float) height);
        }
        hasWeightEntry();
        currentWeightText.setText(formatWeight(Prefs.getHeight(activity)));
        if (getDataListener() != null) {
            getDataListener().onDataChanged();
        }

        initChart();
    }

    /**
     * Hides the keyboard, then passes the current units, the latest weight and the height to the
     * dialog in its arguments. An IllegalStateException, which show throws after state has been
     * saved, is printed and ignored; other exceptions propagate.
     */
    private void showUnitDialog() {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringDecoder.decode("", ""));
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);

            UnitDialogFragment unitDialogFragment = new UnitDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putInt(StringDecoder.decode("", ""), Prefs.getWeightUnit(activity));
            arguments.putDouble(StringDecoder.decode("", ""), WeightRecords.getLatestWeight(getActivity()));
            arguments.putInt(StringDecoder.decode("", ""), Prefs.getHeightUnit(activity));
            arguments.putDouble(StringDecoder.decode("", ""), Prefs.getHeight(activity));

            unitDialogFragment.setListener(this);
            arguments.putString(StringDecoder.decode("", ""), activity.getString(2131755512));
            unitDialogFragment.setMode(1);
            unitDialogFragment.setArguments(arguments);

            unitDialogFragment.show(((AppCompatActivity) activity).getSupportFragmentManager(), StringDecoder.decode("", ""));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUnitSelected(int dis) {
        // Stores the value as given, unlike onUnitChanged, which inverts it.
        Prefs.setWeightUnit(activity, dis);
    }

    @Override
    public void onDone() {
    }

    @Override
    public void cancel() {
        initChart();
        if (lastUnit != Prefs.getWeightUnit(activity)) {
            lastUnit = Prefs.getWeightUnit(activity);
            loadDataAt(selectedTime, new LoadCallback() {

                @Override
                public void onLoaded() {
                    int moveToIndex = 0;
                    if (firstIndex != -1) {
                        moveChartTo(firstIndex);
                        moveToIndex = firstIndex;
                    } else {
                        moveChartTo(moveToIndex);
                    }
                    notifyScrollDirection(moveToIndex);
                }
            });
        }
    }

    /**
     * Notified on the UI thread after saves and settings changes so other screens can refresh.
     */
    public interface DataChangeListener {
        void onDataChanged();
    }

    public DataChangeListener getDataListener() {
        return dataListener;
    }

    public void setDataListener(DataChangeListener listener) {
        dataListener = listener;
    }

    /**
     * Called only after buildChartData and setData have succeeded, so the index and stat fields
     * reflect the new window.
     */
    private interface LoadCallback {
        void onLoaded();
    }

    /**
     * Takes effect only if called before onCreateView inflates the layout.
     */
    public void setChartMode(int mode) {
        chartMode = mode;
    }
}
