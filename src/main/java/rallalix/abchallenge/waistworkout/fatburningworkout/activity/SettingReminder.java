/*
 * Hosts ReminderFragment for reminder settings. setupScreen reads a boolean extra that decides
 * whether leaving should reopen the index screen, passes it to the fragment, installs the fragment
 * and clears reminder notifications. Up and back both finish this screen. When the flag is set and
 * LWIndexActivity.sIsRunning is false, they first start LWIndexActivity with EXTRA_SHOW_AD false.
 */
package rallalix.abchallenge.waistworkout.fatburningworkout.activity;

import rallalix.abchallenge.waistworkout.fatburningworkout.LWIndexActivity;
import rallalix.abchallenge.waistworkout.fatburningworkout.R;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import com.cylalor.thirtydaylib.base.BaseActivity;

import unnamed.ReminderFragment;
import unnamed.ReminderNotifier;
import unnamed.StringDecoder;
import unnamed.WindowHelper;

public class SettingReminder extends BaseActivity {

    private boolean openIndexOnExit = false;
    private ReminderFragment reminderFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_reminder;
    }

    @Override
    public void updateActionBarTitle() {
        getSupportActionBar().setTitle(getString(R.string.lwl_setting_reminder));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    @Override
    public void initViews() {

    }

    @Override
    public String getScreenName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void setupScreen() {
        // Window flags are applied before the fragment is installed.
        WindowHelper.applyWindowFlags(this);
        openIndexOnExit = getIntent().getBooleanExtra(StringDecoder.decode("", ""), false);
        reminderFragment = ReminderFragment.newInstance(openIndexOnExit);
        FragmentTransaction fragmentTx = getSupportFragmentManager().beginTransaction();
        // Adding the fragment under ReminderFragment.TAG lets it be found again by that tag.
        fragmentTx.replace(R.id.root, reminderFragment, ReminderFragment.TAG);
        fragmentTx.commit();
        // Opening the screen clears any reminder notifications already shown.
        ReminderNotifier.clearNotifications(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (openIndexOnExit) {
                    // A new index screen is started only when the static flag reports none
                    // running, so returning never stacks a second one.
                    if (!LWIndexActivity.sIsRunning) {
                        Intent intent = new Intent(this, LWIndexActivity.class);
                        intent.putExtra(LWIndexActivity.EXTRA_SHOW_AD, false);
                        startActivity(intent);
                    }
                }
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back follows the same exit path as Up and is always consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (openIndexOnExit) {
                if (!LWIndexActivity.sIsRunning) {
                    Intent intent = new Intent(this, LWIndexActivity.class);
                    intent.putExtra(LWIndexActivity.EXTRA_SHOW_AD, false);
                    startActivity(intent);
                }
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
