package com.cylalor.thirtydaylib.activity;

import android.os.Bundle;
import android.view.View;

import com.cylalor.thirtydaylib.R;
import com.cylalor.thirtydaylib.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the main screen: a BaseActivity subscribed to the app's events while it lives, which
 * also keeps the toolbar's container (ly_toolbar) that the screen shows when it sets a title.
 */
public abstract class MediaPermissionActivity extends BaseActivity {
    public View toolbarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        toolbarLayout = findViewById(R.id.ly_toolbar);
    }

    // The process is about to end without onDestroy.
    protected void onAppExit() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
