/*
 * Shows a body-weight page: a BMI gauge computed from the latest recorded weight and the stored
 * height, workout totals, a row of the current week's days with check marks and a streak line, and
 * a child weight chart. initContent binds the click handlers, attaches the chart and the BMIView,
 * and builds the week row. onResume calls refreshAll, which redraws everything from stored
 * preferences and records. The week row is filled in two steps: setupWeekView inflates one cell
 * per day and indexes past days by date string, then a delayed updateWeekCheckmarks marks the days
 * that have workout records and counts the streak. Weight and height changes come back through the
 * unit dialog callbacks and EventBus events, which save the values and redraw the views they
 * affect.
 */
package unnamed;

import rallalix.abchallenge.waistworkout.fatburningworkout.LWIndexActivity;
import rallalix.abchallenge.waistworkout.fatburningworkout.activity.LWHistoryActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.zj.ui.resultpage.view.BMIView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BmiFragment extends BasePageFragment implements UnitDialogFragment.OnUnitSetListener,
        WeightChartFragment.DataChangeListener {
    private boolean isAlive = true;
    private boolean needsRefresh = true;
    private boolean isLoading = false;
    /**
     * todayMillis is the start of today. weekStartMillis and weekEndMillis bound the week row
     * built by setupWeekView and form the query range for updateWeekCheckmarks.
     */
    private long todayMillis;
    private long weekStartMillis;
    private long weekEndMillis;

    private Handler updateHandler = new Handler();
    /**
     * Maps a formatted date string to its day cell. It holds only the days from the week's start
     * through today, so records for later days never get a check mark.
     */
    private HashMap<String, View> dayViews = new HashMap<>();

    private TextView countText;
    private TextView lastWeightText;
    private TextView durationText;
    private TextView countLabel;
    private LinearLayout weekContainer;
    private View addButton;

    private FragmentManager childFragmentManager;
    private WeightChartFragment chartFragment;
    private LinearLayout bmiContainer;
    private TextView bmiText;
    private TextView weightText;
    private View historyButton;
    private BMIView bmiView;
    private double bmi;
    private int goal;
    private boolean isMetric;
    private Button recordButton;
    private LinearLayout hintContainer;
    private View addRecordButton;
    private View footerView;
    private TextView streakText;

    public BmiFragment() {
    }

    /**
     * Handles message code 0 by writing msg.obj into lastWeightText, and does nothing once the
     * fragment is detached.
     */
    private Handler messageHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0 && isAdded() && getActivity() != null) {
                try {
                    // The cast unboxes an Integer, so any other payload or a null throws, and the
                    // exception is printed and swallowed below.
                    int weight = (int) msg.obj;

                    lastWeightText.setText(String.valueOf(Math.round(weight)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    // Length of the last run of consecutive recorded days within the week.
    private int countRecordedDays(HashMap<String, String> records) {
        // A detached fragment reports a streak of 0.
        if (!isAdded()) {
            return 0;
        }

        int count = 0;
        boolean hasRecord = false;

        long startOfWeek = DateUtils.startOfWeek(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startOfWeek);

        // Walks the seven days from the week's start. A gap only clears hasRecord, and the count
        // resets when the next recorded day starts a new run. Records on days 0, 1, 3 and 4 give
        // 2, and records on days 1 and 2 only also give 2.
        for (int i = 0; i < 7; i++) {
            String date = DateUtils.formatDate(calendar.getTimeInMillis());

            if (records.containsKey(date)) {
                if (!hasRecord) {
                    count = 0;
                }
                hasRecord = true;
                count++;
            } else {
                hasRecord = false;
            }

            calendar.add(Calendar.DATE, 1);
        }

        return count;
    }

    /**
     * Returns an empty string when detached, so callers can put the result straight into a
     * TextView.
     */
    private String formatWeight(double amount) {
        if (!isAdded() || getActivity() == null) {
            return "";
        }
        int unitType = Prefs.getHeightUnit(getActivity());

        // Unit type 3 shows the converted value as an int part and a double part, each with its
        // own unit label. Every other unit shows one formatted number and a single label.
        if (unitType == 3) {
            IntDoublePair pair = UnitConverter.split(
                    UnitConverter.convert(amount, unitType));
            int pounds = pair.first;
            double ounces = pair.second;

            String poundsStr = String.valueOf(pounds) + " " + getString(2131755492);
            String ouncesStr = String.valueOf(ounces) + " " + getString(2131755497);

            return poundsStr + " " + ouncesStr;
        } else {
            double value = UnitConverter.convert(amount, unitType);
            String result = UnitConverter.format(1, value);

            return result + " " + getString(2131755479);
        }
    }

    private void ensureActivity() {
        if (isAdded()) {
            getActivity();
        }
    }

    /**
     * True when the stored height is below 0.001, which covers an unset or zero value. It is false
     * while detached, so callers then show the BMI views.
     */
    private boolean isWeightMissing() {
        if (!isAdded() || getActivity() == null) {
            return false;
        }
        double height = Prefs.getHeight(getActivity());
        return Double.compare(height, 0.001) < 0;
    }

    /**
     * Recomputes BMI, the totals and the week row, then the label and the chart. It runs on every
     * resume.
     */
    private void refreshAll() {
        updateBmi();
        updateStats();
        setupWeekView();

        if (weightText != null) {
            double height = Prefs.getHeight(getActivity());
            weightText.setText(formatWeight(height));
        }

        if (chartFragment != null) {
            chartFragment.initChart();
        }
    }

    /**
     * Saves a weight record for the current time from the stored weight and height, and returns
     * whatever WeightRecords.updateRecord reports.
     */
    private boolean isGoalReached() {
        if (!isAdded() || getActivity() == null) {
            return false;
        }

        double weight = Prefs.getWeight(getActivity());
        double height = Prefs.getHeight(getActivity());
        return WeightRecords.updateRecord(getActivity(),
                System.currentTimeMillis(), weight, height);
    }

    /**
     * Uses the newest recorded weight, not the stored preference weight, together with the stored
     * height.
     */
    private void updateBmi() {
        if (!isAdded() || getActivity() == null) {
            return;
        }

        double weight = WeightRecords.getLatestWeight(getActivity());
        double height = Prefs.getHeight(getActivity());
        updateBmiValue(weight, height);
    }

    // Weight is given in pounds, height in centimetres.
    private void updateBmiValue(double weight, double height) {
        // Missing or non-positive input shows 0.00 and leaves the visibility of the views
        // untouched.
        if (weight <= 0 || height <= 0) {
            bmi = 0;
            bmiView.setBMIValue(bmi);
            BigDecimal bd = new BigDecimal(bmi).setScale(2,
                    BigDecimal.ROUND_HALF_UP);
            bmiText.setText(bd.toPlainString());
        } else {
            // Converts pounds to kilograms and centimetres to metres. For example, 154 lb and 175
            // cm give about 69.85 kg / 3.0625 m², or about 22.81, shown with HALF_UP rounding to
            // two places.
            double weightKg = weight / 2.2046226218488;
            double heightM = height / 100.0d;
            if (heightM != 0) {
                bmi = weightKg / (heightM * heightM);
                bmiView.setBMIValue(bmi);
                BigDecimal bd = new BigDecimal(bmi).setScale(2,
                        BigDecimal.ROUND_HALF_UP);
                bmiText.setText(bd.toPlainString());
            }

            // Hides or shows the gauge according to the stored height once a positive pair has
            // been given.
            updateBmiVisibility();
        }
    }

    private void updateStats() {
        // A null summary leaves all three totals as they were.
        TimingSample stats = WorkoutHistory.getSummary(getActivity());

        if (stats != null) {
            int count = stats.count;

            // A count of 0 or 1 picks one label, and 2 or more picks the other.
            if (count <= 1) {
                countLabel.setText(getResources().getString(2131755766));
            } else {
                countLabel.setText(getResources().getString(2131755769));
            }

            long duration = stats.timestamp;
            double weight = stats.ratio;

            countText.setText(String.valueOf(count));
            lastWeightText.setText(String.valueOf(
                    NumberUtils.format(weight)));
            // Divides by 1000 and truncates to int before formatting, so 90500 becomes 90.
            durationText.setText("" + TimeUtils.formatDuration(
                    (int) (duration / 1000L)));
        }
    }

    private void setupWeekView() {
        String[] dayNames = getResources().getStringArray(2130903051);
        todayMillis = TimeUtils.getDayStart(System.currentTimeMillis());

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(todayMillis);
        // DAY_OF_WEEK is 1 for Sunday, so todayOfWeek runs 0 to 6 from Sunday, and moving by 1 -
        // DAY_OF_WEEK lands on that Sunday. On a Wednesday (4) the row starts three days earlier
        // and todayOfWeek is 3.
        int todayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        int daysFromStart = 1 - calendar.get(Calendar.DAY_OF_WEEK);
        calendar.add(Calendar.DATE, daysFromStart);
        weekStartMillis = calendar.getTimeInMillis();

        // Old cells are cleared first so that repeated calls, from initContent and then each
        // resume, don't stack rows or keep stale date keys.
        dayViews.clear();
        weekContainer.removeAllViews();

        // Each pass moves the calendar on one day, so cell i shows the date i days after the week
        // start.
        for (int i = 0; i < dayNames.length; i++) {
            View dayView = getActivity().getLayoutInflater()
                    .inflate(2131493038, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    -1, -2);
            params.weight = 1.0f;
            dayView.setLayoutParams(params);

            TextView weekDay = (TextView) dayView.findViewById(2131297096);
            weekDay.setText(dayNames[i]);

            TextView date = (TextView) dayView.findViewById(2131297097);
            date.setText(String.valueOf(
                    calendar.get(Calendar.DAY_OF_MONTH)));

            ImageView checkbox = (ImageView) dayView.findViewById(2131296616);

            // Only cells up to today are indexed for check marks. Today's date also gets a
            // highlight colour and 16sp text.
            if (i <= todayOfWeek) {
                checkbox.setImageResource(2131230885);
                String dateKey = DateUtils.formatDate(calendar.getTimeInMillis());
                dayViews.put(dateKey, dayView);

                if (i == todayOfWeek) {
                    date.setTextColor(getResources().getColor(
                            2131099729));
                    date.setTextSize(2, 16.0f);
                }
            } else {
                checkbox.setImageResource(2131230885);
            }

            weekContainer.addView(dayView);
            calendar.add(Calendar.DATE, 1);
        }

        weekContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHistory();
            }
        });

        // After the loop the calendar sits one day past the last cell, and that instant becomes
        // the end of the record query range.
        weekEndMillis = calendar.getTimeInMillis();

        // Check marks are applied 300 ms later through updateHandler, after the new cells are in
        // place. The callback checks isAdded again.
        updateHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateWeekCheckmarks();
            }
        }, 300L);

        isMetric = SettingsManager.getInstance()
                .isMetric(getActivity());
    }

    /**
     * A missing height hides the number and the gauge. The container turns INVISIBLE, so it keeps
     * its space in the layout.
     */
    private void updateBmiVisibility() {
        if (isWeightMissing()) {
            bmiText.setVisibility(View.GONE);
            bmiContainer.setVisibility(View.INVISIBLE);
            bmiView.setVisibility(View.GONE);
        } else {
            bmiText.setVisibility(View.VISIBLE);
            bmiContainer.setVisibility(View.VISIBLE);
            bmiView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the soft keyboard, then opens the unit dialog filled in with the weight unit, the
     * latest weight, the height unit and the height. Results come back through this fragment's
     * OnUnitSetListener callbacks.
     */
    private void showWeightDialog(int dialog) {
        if (!isAdded() || getActivity() == null) {
            return;
        }

        try {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(StringDecoder.decode("", ""));
            imm.hideSoftInputFromWindow(getActivity().getWindow()
                            .getDecorView().getRootView().getWindowToken(),
                    0);

            UnitDialogFragment dialogFragment = new UnitDialogFragment();
            Bundle args = new Bundle();
            args.putInt(StringDecoder.decode("", ""),
                    Prefs.getWeightUnit(getActivity()));
            args.putDouble(StringDecoder.decode("", ""),
                    WeightRecords.getLatestWeight(getActivity()));
            args.putInt(StringDecoder.decode("", ""),
                    Prefs.getHeightUnit(getActivity()));
            args.putDouble(StringDecoder.decode("", ""),
                    Prefs.getHeight(getActivity()));
            dialogFragment.setListener(this);
            args.putString(StringDecoder.decode("", ""),
                    getString(2131755512));
            dialogFragment.setMode(dialog);
            dialogFragment.setArguments(args);
            dialogFragment.show(((AppCompatActivity) getActivity())
                    .getSupportFragmentManager(), StringDecoder.decode("", ""));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the history screen and finishes the host activity, so Back does not return here.
     */
    private void showHistory() {
        if (!isAdded() || getActivity() == null) {
            return;
        }

        startActivity(new Intent(getActivity(), LWHistoryActivity.class));
        getActivity().finish();
    }

    public void handleActivityResult(int requestCode, int resultCode,
                                     Intent data) {
    }

    /**
     * Needs bmiView, so it must run after initContent creates it.
     */
    public void refreshView() {
        bmiView.setViewBackGroundColor(
                StringDecoder.decode("", ""));
        bmiView.setUnitTextColor(
                StringDecoder.decode("", ""));
        updateBmi();
        updateWeightVisibility();
    }

    @Override
    public void onWeightAndHeightSet(double weight, double height) {
        if (!isAdded() || getActivity() == null) {
            return;
        }

        // Only positive values are saved. BMI is recomputed only if both are positive; otherwise
        // the gauge keeps its previous value.
        boolean hasWeight = false;
        boolean hasHeight = false;

        if (Double.compare(weight, 0.0d) > 0) {
            Prefs.setWeight(getActivity(), (float) weight);
            hasWeight = true;
        }

        if (Double.compare(height, 0.0d) > 0) {
            Prefs.setHeight(getActivity(), (float) height);
            hasHeight = true;
        }

        if (hasWeight && hasHeight) {
            updateBmiValue(weight, height);
            updateWeightVisibility();
        }

        // Writes a record for now from the stored values, then the chart reloads so it shows that
        // record.
        isGoalReached();

        if (chartFragment != null) {
            chartFragment.initChart();
        }

        // Redrawn from the stored height, which may be the value just saved above.
        weightText.setText(formatWeight(Prefs.getHeight(getActivity())));
    }

    @Override
    public void onHeightUnitChanged(int unitType) {
        if (!isAdded() || getActivity() == null) {
            return;
        }

        // The new unit is saved before reformatting so that formatWeight reads it.
        Prefs.setHeightUnit(getActivity(), unitType);
        weightText.setText(formatWeight(Prefs.getHeight(getActivity())));
    }

    /**
     * Unlike updateBmiVisibility, this toggles only the number, not the gauge or its container.
     */
    private void updateWeightVisibility() {
        if (isWeightMissing()) {
            bmiText.setVisibility(View.GONE);
        } else {
            bmiText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs from the delayed post in setupWeekView and needs the dayViews and the week range that
     * call set.
     */
    private void updateWeekCheckmarks() {
        if (!isAdded()) {
            return;
        }

        int recordCount = 0;

        // With no indexed cells the streak is 0 and no records are queried.
        if (dayViews.size() > 0) {
            HashMap<String, ArrayList<ExerciseRecord>> entries = WorkoutHistory
                    .getRecordsByDate(getActivity(), weekStartMillis, weekEndMillis);

            // A null result returns here, leaving the streak text unchanged.
            if (entries == null) {
                return;
            }

            HashMap<String, String> recordedDays = new HashMap<>();

            // Keys not in dayViews, such as later days, are skipped. A marked cell hides its date
            // number and shows its left or right connector when the day before or after also has
            // records, so consecutive days are drawn joined.
            for (String date : entries.keySet()) {
                if (dayViews.containsKey(date)) {
                    View dayView = dayViews.get(date);
                    ImageView checkbox = (ImageView) dayView
                            .findViewById(2131296616);
                    checkbox.setImageResource(2131231062);
                    final TextView dateText = (TextView) dayView
                            .findViewById(2131297097);
                    dateText.setVisibility(View.GONE);

                    View leftView = dayView.findViewById(2131297324);
                    View rightView = dayView.findViewById(2131297325);
                    String nextDate = DateUtils.shiftDate(date, 1);
                    String prevDate = DateUtils.shiftDate(date, -1);

                    if (entries.containsKey(nextDate)) {
                        rightView.setVisibility(View.VISIBLE);
                    }

                    if (entries.containsKey(prevDate)) {
                        leftView.setVisibility(View.VISIBLE);
                    }

                    recordedDays.put(date, date);
                }
            }

            // Only shown days are passed, so the streak counts days up to today.
            recordCount = countRecordedDays(recordedDays);
        }

        streakText.setVisibility(View.VISIBLE);

        String countStr = "" + recordCount;
        // A count above 1 picks the second format string, and 0 or 1 picks the first. Both take
        // the count as their argument.
        String messageFormat = recordCount > 1 ?
                getString(2131755189, countStr) :
                getString(2131755188, countStr);

        messageFormat = messageFormat.replace(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));

        // The text is parsed as HTML, so the format strings may carry markup.
        streakText.setText(Html.fromHtml(messageFormat));
    }

    @Override
    public void onDataChanged() {
        updateBmi();
        updateWeightVisibility();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        isAlive = false;
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A settings change redraws BMI, the number's visibility and the formatted label on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SettingsEvent event) {
        updateBmi();
        updateWeightVisibility();
        weightText.setText(formatWeight(Prefs.getHeight(getActivity())));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WorkoutEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StatusEvent event) {
        throw null;
    }

    /**
     * Checks weightText first because it stays null until bindViews runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WeightChangedEvent event) {
        if (weightText != null) {
            weightText.setText(formatWeight(Prefs.getHeight(getActivity())));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Ad-free users get the ad layout and hint container hidden. Any failure there is logged so
     * that the refresh below still runs.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            if (Prefs.isAdFree(getActivity())) {
                if (adLayout != null && hintContainer != null) {
                    adLayout.setVisibility(View.GONE);
                    hintContainer.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        refreshAll();
    }

    /**
     * The chosen value is stored as the weight unit.
     */
    @Override
    public void onUnitSelected(int goal) {
        if (!isAdded() || getActivity() == null) {
            return;
        }

        Prefs.setWeightUnit(getActivity(), goal);
    }

    @Override
    public void onDone() {
        if (chartFragment != null) {
            chartFragment.initChart();
        }
    }

    /**
     * These fields stay null until this runs, and most methods here use them without null checks.
     */
    @Override
    public void bindViews() {
        countText = (TextView) findView(2131297092);
        lastWeightText = (TextView) findView(2131297090);
        durationText = (TextView) findView(2131297091);
        countLabel = (TextView) findView(2131297305);
        weekContainer = (LinearLayout) findView(2131296470);
        addButton = findView(2131296397);
        bmiText = (TextView) findView(2131297082);
        weightText = (TextView) findView(2131297083);
        bmiContainer = (LinearLayout) findView(2131296399);
        historyButton = findView(2131297084);
        streakText = (TextView) findView(2131296463);
        addRecordButton = findView(2131296714);
        recordButton = (Button) findView(2131296597);
        hintContainer = (LinearLayout) findView(2131297334);
        footerView = findView(2131297338);
    }

    @Override
    public int getLayoutId() {
        // Large screens get a separate layout resource.
        if (LayoutUtils.isLargeScreen(getActivity())) {
            return 2131493073;
        } else {
            return 2131493072;
        }
    }

    /**
     * Does nothing while detached. The chart is a child fragment whose data listener is this
     * fragment, so its changes call onDataChanged.
     */
    @Override
    public void initContent() {
        if (!isAdded()) {
            return;
        }

        initBase();
        childFragmentManager = getChildFragmentManager();
        chartFragment = WeightChartFragment.newInstance();
        chartFragment.setDataListener(this);
        chartFragment.setChartMode(0);

        childFragmentManager.beginTransaction()
                .replace(2131297348, chartFragment,
                        StringDecoder.decode("", ""))
                .commit();

        ensureActivity();
        // History and streak taps log an analytics event and open history. The three add buttons
        // log an event and open the weight dialog in mode 1.
        historyButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                if (!isAdded() || getActivity() == null) {
                    return;
                }

                AnalyticsLogger.logEvent(getActivity(),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), "");
                AnalyticsLogger.log(getActivity(),
                        StringDecoder.decode("", ""));
                showHistory();
            }
        });

        streakText.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                if (!isAdded() || getActivity() == null) {
                    return;
                }

                AnalyticsLogger.logEvent(getActivity(),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), "");
                AnalyticsLogger.log(getActivity(),
                        StringDecoder.decode("", ""));
                showHistory();
            }
        });

        addRecordButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                if (!isAdded() || getActivity() == null) {
                    return;
                }

                AnalyticsLogger.logEvent(getActivity(),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), "");
                AnalyticsLogger.log(getActivity(),
                        StringDecoder.decode("", ""));
                showWeightDialog(1);
            }
        });

        // The week row is built before bmiView exists, which is fine because setupWeekView does
        // not touch bmiView.
        setupWeekView();

        addButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                if (!isAdded() || getActivity() == null) {
                    return;
                }

                AnalyticsLogger.logEvent(getActivity(),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), "");
                AnalyticsLogger.log(getActivity(),
                        StringDecoder.decode("", ""));
                showWeightDialog(1);
            }
        });

        recordButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                if (!isAdded() || getActivity() == null) {
                    return;
                }

                AnalyticsLogger.logEvent(getActivity(),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), "");
                AnalyticsLogger.log(getActivity(),
                        StringDecoder.decode("", ""));
                showWeightDialog(1);
            }
        });

        // The gauge is created in code and must exist before refreshView or any call to
        // updateBmiValue.
        bmiView = new BMIView(getActivity());
        bmiContainer.addView(bmiView);

        refreshView();
        double height = Prefs.getHeight(getActivity());
        weightText.setText(formatWeight(height));
        isMetric = SettingsManager.getInstance()
                .isMetric(getActivity());
        // goal holds the weight unit read from preferences.
        goal = Prefs.getWeightUnit(getActivity());

        // Posted so the title update runs after the current setup finishes. The host must be an
        // LWIndexActivity, or the cast throws.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && getActivity() != null) {
                    ((LWIndexActivity) getActivity()).updateActionBarTitle();
                }
            }
        });
    }
}
