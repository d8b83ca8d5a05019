/*
 * Shows the current plan's image, title and reached day, and its two buttons open the day list or
 * My training. bindViews looks up the views first. initContent then wires the buttons and fills
 * the plan card. onResume fills the card again, so the card shows the plan and day as stored each
 * time the page comes back into view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import rallalix.abchallenge.waistworkout.fatburningworkout.activity.DayListActivity;
import rallalix.abchallenge.waistworkout.fatburningworkout.activity.MyTrainingActivity;

/**
 * The home tab: the current 30-day plan and the day reached, Start to its day list, and the way
 * to My training.
 */
public class StatsFragment extends BasePageFragment {
    private ImageView planImage;
    private TextView planTitle;
    private TextView planDay;
    private View startButton;
    private View myTrainingButton;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stats;
    }

    @Override
    public void bindViews() {
        planImage = (ImageView) findView(R.id.stats_plan_image);
        planTitle = (TextView) findView(R.id.stats_plan_title);
        planDay = (TextView) findView(R.id.stats_plan_day);
        startButton = findView(R.id.stats_start);
        myTrainingButton = findView(R.id.stats_my_training);
    }

    @Override
    public void initContent() {
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that arrives while isFragmentAlive is false is ignored instead of
                // starting a screen.
                if (isFragmentAlive()) {
                    DayListActivity.start(getActivity());
                }
            }
        });
        myTrainingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFragmentAlive()) {
                    MyTrainingActivity.start(getActivity());
                }
            }
        });
        showPlan();
    }

    @Override
    public void onResume() {
        super.onResume();
        showPlan();
    }

    private void showPlan() {
        // planTitle is null until bindViews has run. In that case, or when the fragment is not
        // alive, nothing is filled.
        if (!isFragmentAlive() || planTitle == null) {
            return;
        }
        int planType = ActionUtils.getPlanType(getActivity());
        planImage.setImageResource(ActionDataLoader.getIconRes(getActivity(), planType, 0));
        planTitle.setText(ActionDataLoader.getTitle(getActivity(), planType));
        // The day label is built from the stored day number through ActionUtils.
        planDay.setText(ActionUtils.getDayTitle(getActivity(), ActionUtils.getDay(getActivity())));
    }
}
