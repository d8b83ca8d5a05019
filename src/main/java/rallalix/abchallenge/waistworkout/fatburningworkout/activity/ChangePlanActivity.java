package rallalix.abchallenge.waistworkout.fatburningworkout.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylalor.thirtydaylib.base.BaseActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.ActionDataLoader;
import unnamed.WorkoutDay;
import unnamed.ActionUtils;
import unnamed.HistoryData;
import unnamed.ItemAdapter;
import unnamed.PlanItem;
import unnamed.Prefs;
import unnamed.StringDecoder;
import unnamed.ViewHolder;

public class ChangePlanActivity extends BaseActivity {

    public static final String EXTRA_PLAN_LIST = StringDecoder.decode("", "");

    private View backButton;
    private ListView listView;
    private List<PlanItem> planItems = new ArrayList<>();
    private ArrayList<HistoryData> planEntries = new ArrayList<>();
    private ItemAdapter<PlanItem> planAdapter;

    @Override
    public int getLayoutId() {
        return rallalix.abchallenge.waistworkout.fatburningworkout.R.layout.activity_change_plan;
    }

    @Override
    public void updateActionBarTitle() {

    }


    @Override
    public void initViews() {
        listView = findViewById(rallalix.abchallenge.waistworkout.fatburningworkout.R.id.listview);
        backButton = findViewById(rallalix.abchallenge.waistworkout.fatburningworkout.R.id.btn_back);
    }

    @Override
    public String getScreenName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setupScreen() {
        planEntries = (ArrayList<HistoryData>) getIntent().getSerializableExtra(EXTRA_PLAN_LIST);
        if (planEntries == null) {
            return;
        }
        boolean reverse = Prefs.isReverseOrder(this);
        if (planEntries.size() == 2 && reverse) {
            HistoryData man = planEntries.get(0);
            HistoryData woman = planEntries.get(1);
            planEntries.clear();
            planEntries.add(woman);
            planEntries.add(man);
        }
        buildPlanItems(countCompletedDays(planEntries));
        if (planItems != null && planItems.size() > 1) {
            planAdapter = new ItemAdapter<PlanItem>(this, planItems, rallalix.abchallenge.waistworkout.fatburningworkout.R.layout.item_change_plan) {
                @Override
                public void bindView(ViewHolder holder, PlanItem planItem, int i) {
                    if (planItem == null) {
                        return;
                    }

                    ImageView planImg = (ImageView) holder.getView(rallalix.abchallenge.waistworkout.fatburningworkout.R.id.iv_plan);
                    TextView titleTv = (TextView) holder.getView(rallalix.abchallenge.waistworkout.fatburningworkout.R.id.tv_title);
                    TextView stateTv = (TextView) holder.getView(rallalix.abchallenge.waistworkout.fatburningworkout.R.id.tv_state);
                    TextView percentTv = (TextView) holder.getView(rallalix.abchallenge.waistworkout.fatburningworkout.R.id.tv_percent);
                    ProgressBar progressBar = (ProgressBar) holder.getView(rallalix.abchallenge.waistworkout.fatburningworkout.R.id.progress_bar);
                    ImageView comingSoonImg = (ImageView) holder.getView(rallalix.abchallenge.waistworkout.fatburningworkout.R.id.coming_soon);
                    ImageView lockImg = (ImageView) holder.getView(rallalix.abchallenge.waistworkout.fatburningworkout.R.id.iv_lock);
                    ImageView checkImg = (ImageView) holder.getView(rallalix.abchallenge.waistworkout.fatburningworkout.R.id.tv_check);
                    planImg.getLayoutParams().height = getResources().getDimensionPixelSize(rallalix.abchallenge.waistworkout.fatburningworkout.R.dimen.change_plan_img_height);
                    String title = ActionDataLoader.getTitle(ChangePlanActivity.this, planItem.level);
                    int planBgResId = ActionDataLoader.getIconRes(ChangePlanActivity.this, planItem.level, 0);
                    try {
                        planImg.setImageResource(planBgResId);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    titleTv.setText(title);
                    stateTv.setText(planItem.remainingText);
                    percentTv.setText(planItem.percentText);
                    progressBar.setProgress(planItem.count);

                    if (planItem.level == 0) {
                        lockImg.setVisibility(View.GONE);
                        progressBar.setProgressDrawable(androidx.core.content.ContextCompat.getDrawable(ChangePlanActivity.this, rallalix.abchallenge.waistworkout.fatburningworkout.R.drawable.shape_progress_bar_men));
                    } else {
                        lockImg.setVisibility(View.VISIBLE);
                        progressBar.setProgressDrawable(androidx.core.content.ContextCompat.getDrawable(ChangePlanActivity.this, rallalix.abchallenge.waistworkout.fatburningworkout.R.drawable.shape_progress_bar_women));
                    }
                    comingSoonImg.setVisibility(View.GONE);

                    if (planItem.level == ActionUtils.getPlanType(ChangePlanActivity.this)) {
                        checkImg.setImageResource(rallalix.abchallenge.waistworkout.fatburningworkout.R.drawable.ic_check_plan);
                    } else {
                        checkImg.setImageResource(rallalix.abchallenge.waistworkout.fatburningworkout.R.drawable.ic_no_check_plan);
                    }
                    checkImg.setVisibility(View.VISIBLE);
                }
            };

            listView.setAdapter(planAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (planItems == null || planItems.size() == 0) {
                        return;
                    }
                    PlanItem item=planItems.get(position);
                    if(item!=null){
                        ActionUtils.selectPlan(ChangePlanActivity.this,item.level);
                    }
                    finishWithResult();
                }
            });
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
    }

    private void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    private List<Integer> countCompletedDays(ArrayList<HistoryData> list) {
        List<Integer> countList = new ArrayList<>();
        if (list == null || list.size() <= 0) {
            return countList;
        }
        for (int i = 0; i < list.size(); i++) {
            HistoryData data = list.get(i);
            if (data == null) {
                continue;
            }
            int realCount = 0;
            for (WorkoutDay dayItem : data.entries) {
                if (dayItem.type == 0 || dayItem.type == 3) {
                    realCount++;
                }
            }
            countList.add(realCount);
        }
        return countList;
    }

    class PlanStats {
        /*
        总分数
         */
        public int totalScore = 0;
        /*
        完美天数
         */
        public int perfectCount = 0;
    }

    /*
    构建列表所有item的数据
     */
    private void buildPlanItems(List<Integer> countList) {
        if (countList == null) {
            return;
        }
        try {
            Map<Integer, PlanStats> planStatsMap = new HashMap<>();

            for (int i = 0; i < countList.size(); i++) {
                int level = planEntries.get(i).count == 0 ? 100 : (planEntries.get(i).count == 1 ? 200 : 0);
                PlanStats planStats = planStatsMap.get(i);
                if (planStats == null) {
                    planStats = new PlanStats();
                    planStatsMap.put(i, planStats);
                }
                for (int k = 0; k < countList.get(i); k++) {
                    int score = ActionDataLoader.getDayScore(this, level, k);
                    if (score == 100) {
                        planStats.perfectCount++;
                    }
                    planStats.totalScore += score;
                }

            }

            planItems.clear();
            for (int i = 0; i < countList.size(); i++) {
                PlanStats planStats = planStatsMap.get(i);
                if (planStats == null) {
                    planStats = new PlanStats();

                }
                int total = countList.get(i);
                double percent = (planStats.totalScore * 100.0) / (total * 100.0);
                DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode("", ""), new DecimalFormatSymbols(Locale.ENGLISH));
                String percentStr = decimalFormat.format(percent).replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                int stillNeedPerfectDays = total - planStats.perfectCount;
                String remainingDaysText = stillNeedPerfectDays > 1 ? stillNeedPerfectDays + " " + getString(rallalix.abchallenge.waistworkout.fatburningworkout.R.string.days) : stillNeedPerfectDays + " " + getString(rallalix.abchallenge.waistworkout.fatburningworkout.R.string.day);
                if (i < planEntries.size()) {
                    HistoryData data = planEntries.get(i);
                    if (data != null) {
                        PlanItem planItem = new PlanItem((int) Double.parseDouble(percentStr), percentStr + StringDecoder.decode("", ""), remainingDaysText, data.count);
                        planItems.add(planItem);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
