/*
 * Profile screen with two rows, weight unit and date of birth, whose subtitles come from stored
 * preferences. loadItems rebuilds the list from the preferences. After each dialog choice is
 * saved, the list is reloaded and the adapter notified, so the subtitles update at once. The unit
 * is stored as 1 for kg and 2 for lb, and a missing birth date falls back to 1 January 1990 at
 * local midnight.
 */
package rallalix.abchallenge.waistworkout.fatburningworkout.activity;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.cylalor.thirtydaylib.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import unnamed.DatePickerFragment;
import unnamed.ListItemAdapter;
import unnamed.ListItem;
import unnamed.Prefs;
import unnamed.StringDecoder;
import unnamed.TimeUtils;

public class FitActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private ListView listView;

    /**
     * Cleared and refilled in place by loadItems, never reassigned, and each refill is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<ListItem> items = new ArrayList<>();
    private ListItemAdapter adapter;

    private void loadItems() {
        items.clear();

        ListItem unitItem = new ListItem();
        unitItem.setType(0);
        // The string resource id doubles as the row id, so onItemClick can tell the rows apart by
        // id rather than by position.
        unitItem.setId(R.string.all_unit);
        unitItem.setTitle(getString(R.string.all_unit));

        // The stored unit defaults to 2; only 1 shows kg, and any other value shows lb.
        int unit = Prefs.getSettingInt(this, StringDecoder.decode("", ""), 2);
        unitItem.setSubtitle(getString(unit == 1 ? R.string.unit_kg : R.string.unit_lb));
        items.add(unitItem);

        ListItem dobItem = new ListItem();
        dobItem.setType(0);
        dobItem.setId(R.string.all_date_of_birth);
        dobItem.setTitle(getString(R.string.all_date_of_birth));

        // Default birth date: 1990-01-01 00:00:00.000 in the device time zone.
        Calendar defaultCal = Calendar.getInstance();
        defaultCal.set(Calendar.YEAR, 1990);
        defaultCal.set(Calendar.MONTH, 0);
        defaultCal.set(Calendar.DAY_OF_MONTH, 1);
        defaultCal.set(Calendar.HOUR_OF_DAY, 0);
        defaultCal.set(Calendar.MINUTE, 0);
        defaultCal.set(Calendar.SECOND, 0);
        defaultCal.set(Calendar.MILLISECOND, 0);

        long defaultDate = TimeUtils.toLocalMillis(defaultCal.getTimeInMillis());
        // The default goes through toLocalMillis and the stored or default value comes back
        // through fromLocalMillis, so stored dates are kept in the toLocalMillis form.
        long date = TimeUtils.fromLocalMillis(Prefs.getLong(this, StringDecoder.decode("", ""), defaultDate));

        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode("", ""));
        dobItem.setSubtitle(format.format(new Date(date)));
        items.add(dobItem);
    }

    @Override
    public String getScreenName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void initViews() {
        listView = findViewById(R.id.fit_list);
    }

    @Override
    public void setupScreen() {
        loadItems();

        adapter = new ListItemAdapter(this, items);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void updateActionBarTitle() {
        getSupportActionBar().setTitle(getString(R.string.profile));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fit;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            closeScreen();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        // Ignores positions beyond the current list, so a click that arrives during a refill does
        // nothing.
        if (i >= items.size())
            return;

        int itemId = items.get(i).getId();
        if (itemId == R.string.all_unit) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The checked row is the stored unit minus 1 (1 is kg at row 0, and the default 2 is
            // lb at row 1); a tap writes which + 1, mapping back the same way.
            builder.setSingleChoiceItems(new String[]{
                    getString(R.string.unit_kg),
                    getString(R.string.unit_lb),
            }, Prefs.getSettingInt(this, StringDecoder.decode("", ""), 2) - 1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    Prefs.setUnit(FitActivity.this, which + 1);
                    // Reloading and notifying shows the new unit in the subtitle before the dialog
                    // closes.
                    loadItems();
                    adapter.notifyDataSetChanged();
                    try {
                        dialogInterface.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            builder.create();
            builder.show();
        } else if (itemId == R.string.all_date_of_birth) {
            try {
                DatePickerFragment fragment = new DatePickerFragment();
                Calendar defaultCal = Calendar.getInstance();
                defaultCal.set(Calendar.YEAR, 1990);
                defaultCal.set(Calendar.MONTH, 0);
                defaultCal.set(Calendar.DAY_OF_MONTH, 1);
                defaultCal.set(Calendar.HOUR_OF_DAY, 0);
                defaultCal.set(Calendar.MINUTE, 0);
                defaultCal.set(Calendar.SECOND, 0);
                defaultCal.set(Calendar.MILLISECOND, 0);
                // -1 means no date has been stored yet; the picker then opens on the default in
                // the same local form used when saving.
                long date = Prefs.getLong(this, StringDecoder.decode("", ""), -1L);
                if (date == -1L)
                    date = TimeUtils.toLocalMillis(defaultCal.getTimeInMillis());
                fragment.setSelectedDate(date);
                fragment.setOnDateSetListener(new DatePickerFragment.OnDateSetListener() {
                    @Override
                    public void onDateSet(long millis) {
                        // The picked value is stored, then the list is rebuilt so the subtitle
                        // shows the new date.
                        Prefs.setDate(FitActivity.this, millis);

                        loadItems();
                        adapter.notifyDataSetChanged();
                    }
                });
                fragment.show(getSupportFragmentManager(), StringDecoder.decode("", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen and still passes the key on to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            closeScreen();

        return super.onKeyDown(keyCode, event);
    }

    private void closeScreen() {
        finish();
    }
}
