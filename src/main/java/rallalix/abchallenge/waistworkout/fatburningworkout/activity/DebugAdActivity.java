package rallalix.abchallenge.waistworkout.fatburningworkout.activity;

import rallalix.abchallenge.waistworkout.fatburningworkout.LWIndexActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.cylalor.thirtydaylib.base.BaseActivity;

import java.util.ArrayList;

import unnamed.AdDebugConfig;
import unnamed.DebugAdAdapter;
import unnamed.DebugAdItem;
import unnamed.Prefs;
import unnamed.StringDecoder;

public class DebugAdActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    public static final String LABEL_GROUP_ONE = StringDecoder.decode("", "");
    public static final String LABEL_GROUP_TWO = StringDecoder.decode("", "");
    public static final String LABEL_GROUP_THREE = StringDecoder.decode("", "");

    private DebugAdAdapter listAdapter;
    private ArrayList<DebugAdItem> entries = new ArrayList<>();
    private ListView listView;

    private void closeScreen() {
        finish();
    }

    /**
     * Finds the list view
     */
    private void bindListView() {
        listView = findViewById(rallalix.abchallenge.waistworkout.fatburningworkout.R.id.debug_list);
    }

    /**
     * Joins the names whose flag is set
     */
    private String joinSelectedNames(String[] itemNames, boolean[] checkList) {
        StringBuilder values = new StringBuilder();
        for (int i = 0; i < itemNames.length; i++) {
            if (checkList[i]) {
                values.append(itemNames[i]).append(StringDecoder.decode("", ""));
            }
        }

        if (values.length() >= 1 && values.charAt(values.length() - 1) == ',') {
            values.deleteCharAt(values.length() - 1);
        }

        return values.toString();
    }

    /**
     * Reloads the content of the list view
     */
    private void reloadEntries() {
        entries.clear();

        DebugAdItem item1 = new DebugAdItem();
        item1.setViewType(0);
        item1.setTitle(LABEL_GROUP_ONE);
        item1.setSummary(joinSelectedNames(AdDebugConfig.groupOneNames, AdDebugConfig.groupOneChecked));
        entries.add(item1);

        DebugAdItem item2 = new DebugAdItem();
        item2.setViewType(0);
        item2.setTitle(LABEL_GROUP_TWO);
        item2.setSummary(joinSelectedNames(AdDebugConfig.groupTwoNames, AdDebugConfig.groupTwoChecked));
        entries.add(item2);

        DebugAdItem item3 = new DebugAdItem();
        item3.setViewType(0);
        item3.setTitle(LABEL_GROUP_THREE);
        item3.setSummary(joinSelectedNames(AdDebugConfig.groupThreeNames, AdDebugConfig.groupThreeChecked));
        entries.add(item3);

        listAdapter.notifyDataSetChanged();
    }

    private void setUpList() {
        listAdapter = new DebugAdAdapter(this, entries);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);
    }

    private void showSelectionDialog(final String groupLabel, final String[] labels,
                                     final boolean[] selected, final String[] values) {
        new AlertDialog.Builder(this)
                .setMultiChoiceItems(labels, selected, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which,
                                        boolean isChecked) {
                        selected[which] = isChecked;
                        StringBuilder valueString = new StringBuilder();
                        valueString.append(StringDecoder.decode("", ""));
                        for (int i = 0; i < values.length; i++) {
                            if (selected[i]) {
                                valueString.append(values[i]).append(StringDecoder.decode("", ""));
                            }
                        }

                        if (valueString.length() >= 1 && valueString.charAt(valueString.length() - 1) == ',') {
                            valueString.deleteCharAt(valueString.length() - 1);
                        }

                        valueString.append(StringDecoder.decode("", ""));
                        if (groupLabel.equals(StringDecoder.decode("", ""))) {
                            AdDebugConfig.groupOneSelection = valueString.toString();
                            Prefs.putString(DebugAdActivity.this,
                                    StringDecoder.decode("", ""),
                                    valueString.toString());
                        } else if (groupLabel.equals(StringDecoder.decode("", ""))) {
                            AdDebugConfig.groupTwoSelection = valueString.toString();
                            Prefs.putString(DebugAdActivity.this,
                                    StringDecoder.decode("", ""),
                                    valueString.toString());
                        } else if (groupLabel.equals(StringDecoder.decode("", ""))) {
                            AdDebugConfig.groupThreeSelection = valueString.toString();
                            Prefs.putString(DebugAdActivity.this,
                                    StringDecoder.decode("", ""),
                                    valueString.toString());

                        }
                        reloadEntries();
                        Intent intent = new Intent(getApplicationContext(), LWIndexActivity.class);
                        intent.putExtra(StringDecoder.decode("", ""), 3);

                    }
                }).show();
    }

    @Override
    public int getLayoutId() {
        return rallalix.abchallenge.waistworkout.fatburningworkout.R.layout.activity_debug_ad;
    }

    @Override
    public void initViews() {
        bindListView();
    }

    @Override
    public String getScreenName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void setupScreen() {
        setUpList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String itemLabel = entries.get(position).getTitle();

        if (LABEL_GROUP_ONE.equals(itemLabel)) {
            showSelectionDialog(LABEL_GROUP_ONE, AdDebugConfig.groupOneNames, AdDebugConfig.groupOneChecked, AdDebugConfig.groupOneValues);
        } else if (LABEL_GROUP_TWO.equals(itemLabel)) {
            showSelectionDialog(LABEL_GROUP_TWO, AdDebugConfig.groupTwoNames, AdDebugConfig.groupTwoChecked, AdDebugConfig.groupTwoValues);
        } else if (LABEL_GROUP_THREE.equals(itemLabel)) {
            showSelectionDialog(LABEL_GROUP_THREE, AdDebugConfig.groupThreeNames, AdDebugConfig.groupThreeChecked, AdDebugConfig.groupThreeValues);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeScreen();
        }
        return super.onKeyDown(keyCode, event);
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
    protected void onResume() {
        super.onResume();
        reloadEntries();
    }

    @Override
    public void updateActionBarTitle() {
        getSupportActionBar().setTitle(StringDecoder.decode("", ""));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
