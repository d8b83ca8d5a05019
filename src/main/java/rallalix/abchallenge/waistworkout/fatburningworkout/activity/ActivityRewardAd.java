package rallalix.abchallenge.waistworkout.fatburningworkout.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cylalor.thirtydaylib.base.BaseActivity;

import unnamed.AdConfig;
import unnamed.RewardAdConfig;
import unnamed.AdError;
import unnamed.AdInfo;
import unnamed.AdItem;
import unnamed.AdLoaderController;
import unnamed.MediationRequest;
import unnamed.AdapterListener;
import unnamed.StringDecoder;

public class ActivityRewardAd extends BaseActivity {
    private AdLoaderController adManager;
    private LinearLayout rewardContainer;

    @Override
    public void initViews() {
        rewardContainer = findViewById(rallalix.abchallenge.waistworkout.fatburningworkout.R.id.reward_container);
    }

    @Override
    public String getScreenName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void setupScreen() {
        MediationRequest doubleAdItemManager = new MediationRequest(new AdapterListener() {
            @Override
            public void onAdLoaded(Context context, View view, AdInfo adInfo) {
                try {
                    if (view != null) {
                        rewardContainer.removeAllViews();
                        ViewGroup parentView = (ViewGroup) view.getParent();
                        if (parentView != null) {
                            parentView.removeAllViews();
                        }
                        rewardContainer.addView(view);
                    } else {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdClosed(Context context, AdInfo adInfo) {

            }

            @Override
            public void onAdFailed(AdError error) {

            }
        });
        AdConfig config = new AdConfig("");
        doubleAdItemManager.add(new AdItem(RewardAdConfig.DEFAULT_PLACEMENT,
                StringDecoder.decode("", ""), config));
        adManager = new AdLoaderController();
        adManager.load(ActivityRewardAd.this, doubleAdItemManager);

        findViewById(rallalix.abchallenge.waistworkout.fatburningworkout.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void updateActionBarTitle() {
    }

    @Override
    public int getLayoutId() {
        return rallalix.abchallenge.waistworkout.fatburningworkout.R.layout.activity_reward;
    }
}
