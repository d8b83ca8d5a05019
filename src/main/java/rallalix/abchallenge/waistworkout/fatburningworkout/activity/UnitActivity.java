/*
 * Settings screen for choosing the weight and distance units. Each row opens a single-choice
 * dialog preselected from Prefs. A choice is written to Prefs, the dialog is closed, and the row
 * labels are refreshed from the stored values.
 */
package rallalix.abchallenge.waistworkout.fatburningworkout.activity;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cylalor.thirtydaylib.base.BaseActivity;

import unnamed.Prefs;
import unnamed.StringDecoder;

public class UnitActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout weightRow;
    private LinearLayout distanceRow;
    private TextView weightValue;
    private TextView distanceValue;

    /**
     * Any stored value other than 0 maps to the second label, which covers the 3 written by the
     * distance dialog.
     */
    private String getDistanceUnitName() {
        String unit;
        if (Prefs.getDistanceUnit(this) == 0) {
            unit = getString(2131755102).toLowerCase();
        } else {
            unit = getString(2131755282).toLowerCase();
        }

        return unit.toLowerCase();
    }

    /**
     * Only 0 selects the first label; any other value gives the second.
     */
    private String getWeightUnitName() {
        String unit;
        if (Prefs.getWeightUnit(this) == 0) {
            unit = getString(2131755303);
        } else {
            unit = getString(2131755298);
        }

        return unit.toLowerCase();
    }

    @Override
    public void initViews() {
        weightRow = findViewById(2131296838);
        distanceRow = findViewById(2131296783);
        weightValue = findViewById(2131297299);
        distanceValue = findViewById(2131297213);
    }

    @Override
    public String getScreenName() {
        return StringDecoder.decode("", "");
    }

    /**
     * Needs initViews to have run first. It runs again after each dialog choice and re-reads both
     * labels from Prefs.
     */
    @Override
    public void setupScreen() {
        weightRow.setOnClickListener(this);
        distanceRow.setOnClickListener(this);

        weightValue.setText(getWeightUnitName());
        distanceValue.setText(getDistanceUnitName());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == 2131296838) {
            // Item order matches the stored codes 0 and 1, so the preselected index is 0 for code
            // 0 and 1 for any other value.
            String[] items = new String[]{getString(2131755303).toLowerCase(), getString(2131755298).toLowerCase()};
            int position;
            if (Prefs.getWeightUnit(this) == 0) {
                position = 0;
            } else {
                position = 1;
            }

            (new AlertDialog.Builder(this)).setTitle(getString(2131755753)).setSingleChoiceItems(items, position, (new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only indexes 0 and 1 are stored. A failed dismiss is printed, and the labels
                    // still refresh.
                    if (which == 0 || which == 1) {
                        Prefs.setWeightUnit(UnitActivity.this, which);
                    }

                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    UnitActivity.this.weightValue.setText(UnitActivity.this.getWeightUnitName());
                    UnitActivity.this.setupScreen();
                }
            })).show();
        } else if (view.getId() == 2131296783) {
            // Same order as getDistanceUnitName: code 0 first, any other code second.
            String[] items = new String[]{getString(2131755102).toLowerCase(), getString(2131755282).toLowerCase()};
            int position;
            if (Prefs.getDistanceUnit(this) == 0) {
                position = 0;
            } else {
                position = 1;
            }

            (new AlertDialog.Builder(this)).setTitle(getString(2131755275)).setSingleChoiceItems(items, position, (new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Index 0 stores code 0, but index 1 stores code 3, not 1; the readers treat
                    // any non-zero value as the second unit.
                    if (which == 0) {
                        Prefs.setDistanceUnit(UnitActivity.this, which);
                    } else if (which == 1) {
                        Prefs.setDistanceUnit(UnitActivity.this, 3);
                    }

                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    UnitActivity.this.distanceValue.setText(UnitActivity.this.getDistanceUnitName());
                    UnitActivity.this.setupScreen();
                }
            })).show();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; super still runs afterwards.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void updateActionBarTitle() {
        this.getSupportActionBar().setTitle(this.getString(2131755551));
        // Shows the up arrow that onOptionsItemSelected handles.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public int getLayoutId() {
        return 2131492912;
    }
}
