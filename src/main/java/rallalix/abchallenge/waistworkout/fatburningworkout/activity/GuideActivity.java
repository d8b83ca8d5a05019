/*
 * Runs the first-launch guide, showing one page at a time in a single container: the welcome page
 * on first run, and otherwise the time picker page. fragmentStack records each page that is
 * pushed, and popFragmentTo uses it to restore the previous one. The back key steps back through
 * the pages, and leaving from the first page opens the index screen with a boolean extra.
 */
package rallalix.abchallenge.waistworkout.fatburningworkout.activity;

import rallalix.abchallenge.waistworkout.fatburningworkout.LWIndexActivity;
import rallalix.abchallenge.waistworkout.fatburningworkout.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cylalor.thirtydaylib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.DensityUtils;
import unnamed.EdgeToEdgeHelper;
import unnamed.FontHelper;
import unnamed.LocaleUtils;
import unnamed.StringDecoder;
import unnamed.TimePickerFragment;
import unnamed.WelcomeFragment;

public class GuideActivity extends BaseActivity {
    /**
     * Pages in the order they were pushed; the contains check keeps a page from being listed
     * twice.
     */
    private List<BaseFragment> fragmentStack = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);
    }

    /**
     * Pages are swapped with replace and no fragment back stack, so fragmentStack is the only
     * record of earlier pages.
     */
    private void pushFragment (BaseFragment fragment, String tag) {
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();

        tx.replace(R.id.fl_container, fragment, tag);
        tx.commit();

        if (!fragmentStack.contains(fragment))
            fragmentStack.add(fragment);
    }

    public void pushFinalPage() {
        // The final page is the time picker with true, stored under the tag that onKeyDown looks
        // up.
        pushFragment(TimePickerFragment.newInstance(true), StringDecoder.decode("", ""));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Density is adjusted before super.onCreate runs, and the font and edge-to-edge helpers
        // afterwards.
        DensityUtils.adjustDensity(this);
        super.onCreate(savedInstanceState);


        FontHelper.apply(this);


        EdgeToEdgeHelper.apply(this);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void updateActionBarTitle() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the guide pages and leaves for the index from the first one
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Only a visible page under the time picker's tag is handled specially: it pops when the
        // stack holds other than one page, and opens the index when it is the only page. Any other
        // page goes straight to the index.
        Fragment f = getSupportFragmentManager().findFragmentByTag(StringDecoder.decode("", ""));
        if (f instanceof TimePickerFragment) {
            TimePickerFragment timePicker = (TimePickerFragment) f;
            if (timePicker != null && timePicker.isVisible()) {
                if (fragmentStack == null || fragmentStack.size() != 1)
                    popFragment();
                else
                    goToIndex();
                return false;
            }
        }
        goToIndex();
        return false;
    }

    @Override
    public int getLayoutId() {
    return R.layout.activity_guide;
}

    @Override
    public String getScreenName() {
        return StringDecoder.decode("", "");
    }

    public void popFragment() {
        popFragmentTo(R.id.fl_container);
    }

    /**
     * Shows the second-to-last page and drops the last; for example, [welcome, picker] becomes
     * [welcome] with the welcome page shown. With one page or none, the activity finishes instead.
     */
    public void popFragmentTo(int id) {
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();

        int index = fragmentStack.size() - 1;
        if (index >= 1) {
            int nextIndex = index - 1;

            BaseFragment last = fragmentStack.get(index);
            BaseFragment next = fragmentStack.get(nextIndex);

            // The restored page is put back without a tag.
            tx.replace(id, next);

            fragmentStack.remove(last);
            tx.commit();
        } else {
            finish();
        }
    }

    public void goToIndex() {
        Intent intent = new Intent(GuideActivity.this, LWIndexActivity.class);
        // The index screen receives true under the guide's extra key, and this activity finishes
        // so back will not return to the guide.
        intent.putExtra(StringDecoder.decode("", ""), true);
        startActivity(intent);
        finish();
    }

    @Override
    public void setupScreen() {
        boolean firstRun = LocaleUtils.isFirstRun(this);
        Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + firstRun);

        if (firstRun) {
            // The welcome page gets an empty tag, so the time picker lookup in onKeyDown never
            // matches it.
            pushFragment(WelcomeFragment.newInstance(), "");
        } else {
            pushFragment(TimePickerFragment.newInstance(false), StringDecoder.decode("", ""));
        }
    }
}
