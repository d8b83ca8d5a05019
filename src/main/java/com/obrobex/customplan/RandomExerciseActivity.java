/*
 * Offers beginner and advanced cards that each build a random exercise list through
 * RandomPlanBuilder. The list is saved through ShortcutStore under the level, and that list and a
 * new TrainingPlan are published in MyTrainingActionIntroActivity's static fields before the intro
 * screen opens. The screen registers with the default EventBus for its lifetime: an ad-loaded
 * event reveals and fills the native ad area, and a finish event closes the screen. Whether a card
 * was tapped is reported when the user leaves by back or up.
 */
package com.obrobex.customplan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdLoadedEvent;
import unnamed.AnalyticsLogger;
import unnamed.ImageEntry;
import unnamed.NativeAdHelper;
import unnamed.FinishActivityEvent;
import unnamed.PostInitCheck;
import unnamed.PostInitHook;
import unnamed.PreInitCheck;
import unnamed.PreInitHook;
import unnamed.RandomPlanBuilder;
import unnamed.ShortcutStore;
import unnamed.StringDecoder;
import unnamed.TrainingPlan;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;

public class RandomExerciseActivity extends CPToolbarActivity implements View.OnClickListener {

    private LinearLayout nativeAdLayout;
    private CardView beginnerCard;
    private CardView advancedCard;
    private TextView beginnerDescText;
    private TextView advancedDescText;
    private CardView adContainer;

    /**
     * Set once either level card is tapped; its value goes out with the analytics event sent on
     * back or up.
     */
    private boolean hasClicked = false;
    /**
     * Builds a random list for the level and stores it through ShortcutStore under that level
     * before returning it.
     */
    private List<ImageEntry> loadPlans(int level) {
        ArrayList<ImageEntry> list = RandomPlanBuilder.build(this, level);
        ShortcutStore.saveItemsByType(this, list, level);
        return list;
    }

    /**
     * Type 0 is beginner and 1 is advanced; any other type keeps an empty tag and title but still
     * builds a plan.
     */
    private void startPlan(int type) {
        String tabName = "";
        String title = "";
        if (type == 0) {
            tabName = StringDecoder.decode("","");
            title = getString(R.string.cp_beginner_text);
        } else if (type == 1) {
            tabName = StringDecoder.decode("","");
            title = getString(R.string.cp_advanced_text);
        }
        MyTrainingActionIntroActivity.planActions = loadPlans(type);
        // The list and a fresh plan are published through the intro screen's static fields before
        // it opens with extra value 4. A null list opens nothing, and currentPlan then keeps its
        // earlier value.
        if (MyTrainingActionIntroActivity.planActions != null) {
            TrainingPlan plan = new TrainingPlan();
            MyTrainingActionIntroActivity.currentPlan = plan;
            plan.tag = tabName;
            plan.name = title;

            Intent intent = new Intent(this, MyTrainingActionIntroActivity.class);
            intent.putExtra(StringDecoder.decode("",""), 4);
            startActivity(intent);
        }
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, RandomExerciseActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.cp_layout_random_exercise;
    }

    @Override
    protected void setupToolbarContent() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.cp_random_workout));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public void findViews() {
        nativeAdLayout = findViewById(R.id.ly_ad);
        beginnerCard = findViewById(R.id.card_level1);
        advancedCard = findViewById(R.id.card_level2);
        beginnerDescText = findViewById(R.id.tv_des_1);
        advancedDescText = findViewById(R.id.tv_des_2);
        adContainer = findViewById(R.id.ly_ad_container);
    }

    @Override
    public void onClick(View v) {
        // The plan starts before the analytics event and the flag update; the return keeps the
        // second card check from running.
        int id = v.getId();
        if (id == R.id.card_level1) {
            startPlan(0);
            AnalyticsLogger.sendEvent(this,StringDecoder.decode("",""));
            hasClicked = true;
            return;
        }
        if (id == R.id.card_level2) {
            startPlan(1);
            AnalyticsLogger.sendEvent(this, StringDecoder.decode("",""));
            hasClicked = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PreInitHook.run(this);
        PreInitCheck.run(this);
        // Registering here pairs with unregistering in onDestroy, so both event handlers below
        // fire only while this screen exists.
        EventBus.getDefault().register(this);

        findViews();

        setupViews();
        PostInitHook.run(this);
        PostInitCheck.run(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Destroys the native ad helper's state for this screen before the activity is torn down.
        NativeAdHelper.getInstance().destroy(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AdLoadedEvent event) {
        if (adContainer != null) {
            adContainer.setVisibility(View.VISIBLE);
        }
        NativeAdHelper.getInstance().show(this, nativeAdLayout);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back only logs the click flag here; the press itself is left to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AnalyticsLogger.sendEventWithLabel(this,StringDecoder.decode("","")
                    ,StringDecoder.decode("","") + hasClicked);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up logs the same event as back, then finishes; the item is still passed to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            AnalyticsLogger.sendEventWithLabel(this,StringDecoder.decode("","")
                    ,StringDecoder.decode("","") + hasClicked);
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    public void setupViews() {
        AnalyticsLogger.sendEventWithLabel(this,StringDecoder.decode("","")
                ,StringDecoder.decode("",""));
        // The ad helper is initialised before the cards become clickable. Each description joins a
        // decoded prefix with the localised minutes text.
        NativeAdHelper.getInstance().init(this);
        beginnerCard.setOnClickListener(this);
        advancedCard.setOnClickListener(this);

        beginnerDescText.setText(StringDecoder.decode("","") + getString(R.string.cp_mins));
        advancedDescText.setText(StringDecoder.decode("","") + getString(R.string.cp_mins));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishActivityEvent event) {
        finish();
    }
}
