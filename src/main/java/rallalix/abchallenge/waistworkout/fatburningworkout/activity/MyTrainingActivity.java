package rallalix.abchallenge.waistworkout.fatburningworkout.activity;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.MenuItem;
import android.widget.TextView;

import com.cylalor.thirtydaylib.base.BaseActivity;

import unnamed.FragmentTx;
import unnamed.StringDecoder;
import unnamed.TrainingFragment;

public class MyTrainingActivity extends BaseActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyTrainingActivity.class);
        activity.startActivity(intent);
    }

    private TextView trainingTextView;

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
        String trainingText = getString(R.string.lwl_my_training_plan_tip);
        String marker = StringDecoder.decode("", "");
        int position = trainingText.indexOf(marker);

        SpannableString spannableString = new SpannableString(trainingText);
        // the marker's two chars are shown as an image
        int markerLength = 2;
        spannableString.setSpan(new ImageSpan(MyTrainingActivity.this, R.drawable.lwl_emoji_finger_up, ImageSpan.ALIGN_BASELINE), position, position + markerLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        trainingTextView.setText(spannableString);


        FragmentTx fragmentTx = getSupportFragmentManager().a();
        fragmentTx.replace(R.id.root, TrainingFragment.newInstance());
        fragmentTx.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
            getSupportActionBar().v(getString(R.string.lwl_training_sheet_short));
            getSupportActionBar().s(true);
        }
    }
}
