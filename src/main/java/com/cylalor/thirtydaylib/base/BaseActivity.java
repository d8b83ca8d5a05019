package com.cylalor.thirtydaylib.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cylalor.thirtydaylib.R;

/**
 * The screens' base: lays out getLayoutId(), makes the layout's toolbar (if it has one) the
 * action bar, then runs the hooks in order: initViews, setupScreen, updateActionBarTitle.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Toolbar toolbar;
    private boolean alive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alive = true;
        setContentView(getLayoutId());
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        initViews();
        setupScreen();
        updateActionBarTitle();
    }

    @Override
    protected void onDestroy() {
        alive = false;
        super.onDestroy();
    }

    public boolean isAlive() {
        return alive;
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract String getScreenName();

    public abstract void setupScreen();

    public abstract void updateActionBarTitle();
}
