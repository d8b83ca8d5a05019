/*
 * Shows the user's custom training plan screen. setupScreen first configures the custom-plan
 * module through setupPlanOptions, then renders a tip text with an inline image in place of a
 * marker, and puts a TrainingFragment into the root container. The options tell the module to
 * relaunch this activity when leaving its editor. When a level is chosen, they repeat
 * MyTrainingActionIntroActivity.planActions once per round into a WorkoutDay that
 * LWDoActionActivity runs. Ad state is written to the shared AppConfig singleton in the same step.
 */
package rallalix.abchallenge.waistworkout.fatburningworkout.activity;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.cylalor.thirtydaylib.activity.LWDoActionActivity;
import com.cylalor.thirtydaylib.base.BaseActivity;
import com.obrobex.customplan.CustomPlanUtil;
import com.obrobex.customplan.MyTrainingActionIntroActivity;

import unnamed.WorkoutDay;
import unnamed.ImageEntry;
import unnamed.StringDecoder;
import unnamed.TrainingFragment;
import unnamed.MediationRequest;
import unnamed.AdRequestUtils;
import unnamed.AppConfig;
import unnamed.AppSettings;
import unnamed.WorkoutAction;

public class MyTrainingActivity extends BaseActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyTrainingActivity.class);
        activity.startActivity(intent);
    }

    private TextView trainingTextView;

    // the custom-plan module hands Start and leaving its editor back to the app
    private static void setupPlanOptions(Context context) {
        CustomPlanUtil.PlanOptions options = new CustomPlanUtil.PlanOptions();
        options.locale = context.getResources().getConfiguration().locale;
        // CLEAR_TOP with SINGLE_TOP finishes any activities above an existing instance of this
        // screen and delivers the intent to that instance rather than stacking a new copy.
        options.launchIntent = new Intent(context, MyTrainingActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        options.levelSelector = new CustomPlanUtil.LevelSelectedListener() {
            @Override
            public void onLevelSelected(Activity activity, int level, int rounds) {
                WorkoutDay workout = new WorkoutDay();
                workout.levelId = level;
                workout.title = CustomPlanUtil.getLevelTitle(activity, level);
                // The whole action list is appended once per round, in the same order, so 3 intro
                // actions with rounds = 2 give 6 actions: A, B, C, A, B, C.
                for (int i = 0; i < rounds; i++) {
                    for (ImageEntry entry : MyTrainingActionIntroActivity.planActions) {
                        workout.actions.add(new WorkoutAction(entry.count, entry.width, entry.url));
                    }
                }
                Intent intent = new Intent(activity, LWDoActionActivity.class);
                intent.putExtra(LWDoActionActivity.EXTRA_DATA, workout);
                activity.startActivity(intent);
            }
        };
        // Applied only after every field is filled, so the module receives the complete option
        // set.
        CustomPlanUtil.applyOptions(options);
        // Ads are enabled exactly when the settings do not record them as removed.
        AppConfig.getInstance().adsEnabled = !AppSettings.getInstance().adsRemoved;
        AppConfig.getInstance().adManager = AdRequestUtils.buildBannerRequest(context, new MediationRequest());
    }

    @Override
    public void initViews() {
        trainingTextView = findViewById(R.id.text_view_training);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_training;
    }

    @Override
    public String getScreenName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void setupScreen() {
        // Runs on every screen setup, so the module picks up the current configuration locale each
        // time.
        setupPlanOptions(this);
        String trainingText = getString(R.string.lwl_my_training_plan_tip);
        String marker = StringDecoder.decode("", "");
        // The tip string must contain the marker; position is its first occurrence and is the
        // start of the span.
        int position = trainingText.indexOf(marker);

        SpannableString spannableString = new SpannableString(trainingText);
        // the marker's two chars are shown as an image
        int markerLength = 2;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the marker outside the
        // image span.
        spannableString.setSpan(new ImageSpan(MyTrainingActivity.this, R.drawable.lwl_emoji_finger_up, ImageSpan.ALIGN_BASELINE), position, position + markerLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        trainingTextView.setText(spannableString);


        // replace removes any fragment already in R.id.root before adding the new one.
        FragmentTransaction fragmentTx = getSupportFragmentManager().beginTransaction();
        fragmentTx.replace(R.id.root, TrainingFragment.newInstance());
        fragmentTx.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the screen but still passes the item to super, whose return value is
        // returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void updateActionBarTitle() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.lwl_training_sheet_short));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
}
