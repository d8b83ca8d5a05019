/*
 * Sets the activity's locale from AppConfig, logs a page view on start, and manages an optional
 * banner ad. onResume calls loadBannerAd, which creates an AdController only while none exists,
 * ads are enabled and the layout has an ad_layout view. The controller is paused, resumed and
 * destroyed with the activity, and its listener puts the loaded ad view into adLayout or clears it
 * when the ad closes.
 */
package com.obrobex.customplan;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import unnamed.ActivityInitializer;
import unnamed.ActivityTracker;
import unnamed.AdController;
import unnamed.AdError;
import unnamed.AdRequestInfoListener;
import unnamed.MediationRequest;
import unnamed.AdSettings;
import unnamed.AdRequestInfo;
import unnamed.AnalyticsLogger;
import unnamed.AppConfig;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;

public class CPBaseActivity extends AppCompatActivity {

    /**
     * Null until loadBannerAd creates it, and null again after onDestroy or an ad close; while it
     * is non-null no new load starts.
     */
    protected AdController adController;
    public LinearLayout adLayout;

    /**
     * Sets the locale on the context's configuration, through setLocale from API 17 and the locale
     * field before that. From API 24 it switches to a new context built from that configuration,
     * and updateConfiguration is applied on every version. Any failure is logged and the context
     * reached so far is returned.
     */
    public static Context applyLocale(Context ctx, Locale locale) {
        try {
            Configuration configuration = ctx.getResources().getConfiguration();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                configuration.setLocale(locale);
            } else {
                configuration.locale = locale;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ctx = ctx.createConfigurationContext(configuration);
            }
            ctx.getResources().updateConfiguration(configuration, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ctx;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // 设置语言
        newBase = applyLocale(newBase, AppConfig.getInstance().locale);
        // The activity attaches the localized context, so its resources use AppConfig's locale.
        super.attachBaseContext(newBase);
    }

    protected String getPageName() {
        // Used as the analytics page name in onStart unless a subclass overrides it.
        return this.getClass().getSimpleName();
    }

    /**
     * Runs on every onResume but starts a load only while adController is null; it returns early
     * when ads are disabled or the layout has no ad_layout view.
     */
    public void loadBannerAd() {
        if (!AppConfig.getInstance().adsEnabled) {
            return;
        }

        adLayout = findViewById(R.id.ad_layout);

        if (adLayout == null) {
            return;
        }

        if (adController == null) {
            MediationRequest adManager = AppConfig.getInstance().adManager;
            // The listener is set on the shared AppConfig ad manager before the new controller
            // loads with it.
            adManager.setListener(
                    new AdRequestInfoListener() {
                        @Override
                        public void onAdLoaded(Context context, View view, AdRequestInfo adRequestInfo) {
                            super.onAdLoaded(context, view, adRequestInfo);
                            if (view != null) {
                                // Clearing first leaves only the newest ad view in the container.
                                adLayout.removeAllViews();
                                adLayout.addView(view);
                            }
                        }

                        @Override
                        public void onAdFailed(AdError error) {

                        }

                        @Override
                        public void onAdClosed(Context context) {
                            LinearLayout layout = adLayout;
                            if (layout != null) {
                                layout.removeAllViews();
                            }

                            // The controller is destroyed only when the callback's context is an
                            // Activity; nulling it lets the next onResume start a new load.
                            if (context instanceof Activity) {
                                AdController controller = adController;
                                if (controller != null) {
                                    controller.destroy((Activity) context);
                                    adController = null;
                                }
                            }
                        }
                    }
            );
            adController = new AdController();
            adController.load(this, adManager, AdSettings.DEFAULT);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInitializer.init(this);
        ActivityTracker.track(this);
    }

    protected void onDestroy() {
        // The controller is destroyed and nulled before the framework teardown.
        if (adController != null) {
            adController.destroy(this);
            adController = null;
        }
        super.onDestroy();
    }

    protected void onPause() {
        if (adController != null) {
            adController.pause();
        }
        super.onPause();
    }

    protected void onResume() {
        // Loading here means a new ad is requested after an ad close has cleared adController.
        loadBannerAd();
        if (adController != null) {
            adController.resume();
        }
        super.onResume();
    }

    protected void onStart() {
        super.onStart();
        // Error is caught as well as Exception, so a failure in the analytics call does not end
        // onStart.
        try {
            AnalyticsLogger.logPage(this, getPageName());
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }
}
