/*
 * Base activity that builds its screen from the subclass's layout. When the layout contains a
 * toolbar, it installs it as the action bar and lets the subclass fill it. On every start it logs
 * a screen view named after the concrete class.
 */
package com.obrobex.customplan;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import unnamed.ActivityTracker;
import unnamed.AnalyticsLogger;
import unnamed.ToolbarHelper;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;

public abstract class CPToolbarActivity extends CPBaseActivity {
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarHelper.attach(this);

        ActivityTracker.attach(this);

        setContentView(getLayoutResId());

        toolbar = findViewById(R.id.toolbar);

        // setupToolbarContent runs only when the layout has a toolbar view.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            setupToolbarContent();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        //visit page
        try {
            AnalyticsLogger.logScreen(this, getClass().getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    protected abstract int getLayoutResId();

    protected abstract void setupToolbarContent();

}
