/*
 * Lists the saved custom plans from ShortcutStore as rows, rebuilt on every resume, and offers
 * buttons to start a new plan or a random one. Each row opens the plan's intro by the id parsed
 * from its tag. Its more icon opens a popup whose rename and delete write to ShortcutStore and
 * then rebuild the list. When no plan row is shown, the large add layout appears and the bottom
 * add button hides; otherwise the reverse.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obrobex.customplan.CPAllExerciseActivity;
import com.obrobex.customplan.CustomPlanUtil;
import com.obrobex.customplan.MyTrainingActionIntroActivity;
import com.obrobex.customplan.RandomExerciseActivity;

import java.util.List;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;

/**
 * The saved custom plans, each with rename and delete; new plans start from the exercise picker.
 */
public class TrainingFragment extends Fragment {
    private LinearLayout planList;
    private View addLayout;
    private View addBottomButton;

    /**
     * The fragment takes no arguments; everything it shows comes from ShortcutStore in refresh.
     */
    public static Fragment newInstance() {
        return new TrainingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_training, container, false);
        planList = view.findViewById(R.id.mytraining_ll);
        addLayout = view.findViewById(R.id.training_add_ll);
        addBottomButton = view.findViewById(R.id.training_add_btn_bottom);
        // One listener serves the top and bottom add buttons: it clears the intro screen's saved
        // state first, then opens the exercise picker flagged as started from this screen.
        View.OnClickListener addListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyTrainingActionIntroActivity.clearState();
                Intent intent = new Intent(getActivity(), CPAllExerciseActivity.class);
                intent.putExtra(CPAllExerciseActivity.EXTRA_FROM_TRAINING, true);
                startActivity(intent);
            }
        };
        view.findViewById(R.id.training_add_btn).setOnClickListener(addListener);
        addBottomButton.setOnClickListener(addListener);
        view.findViewById(R.id.training_random_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RandomExerciseActivity.launch(getActivity());
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding here picks up plans created or changed in other screens when the user comes
        // back.
        refresh();
    }

    private void refresh() {
        // Skips when there is no activity or the views are not yet bound.
        if (getActivity() == null || planList == null) {
            return;
        }
        List<ShortcutRecord> records = ShortcutStore.getRecordsOrEmpty(getActivity());
        // Old rows are cleared first, so repeated refreshes never stack duplicates.
        planList.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (final ShortcutRecord record : records) {
            // the hidden keys share one name, so the store also lists entries that hold no plan
            if (TextUtils.isEmpty(record.tag)) {
                continue;
            }
            View row = inflater.inflate(R.layout.item_training, planList, false);
            ((TextView) row.findViewById(R.id.training_name_tv)).setText(record.name);
            ((TextView) row.findViewById(R.id.training_num_tv)).setText(record.size + " "
                    + getString(record.size <= 1 ? R.string.cp_rp_exercise : R.string.cp_rp_exercises).toLowerCase());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomPlanUtil.startIntro(getActivity(), ShortcutStore.parseIdFromTag(record.tag));
                }
            });
            row.findViewById(R.id.training_more_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View anchor) {
                    showEditPopup(anchor, record);
                }
            });
            planList.addView(row);
        }
        // Counted from rows actually added, so a store holding only entries without a tag still
        // shows the empty state.
        boolean empty = planList.getChildCount() == 0;
        addLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        addBottomButton.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private void showEditPopup(View anchor, final ShortcutRecord record) {
        EditPopupHelper.showEditPopup(getActivity(), anchor, new EditPopupHelper.PopupActionListener() {
            @Override
            public void onRename() {
                NameDialogHelper.show(getActivity(), record.name, true, new NameDialogHelper.NameCallback() {
                    @Override
                    public void onNameEntered(String name) {
                        // An unchanged name skips the store write and the rebuild.
                        if (!TextUtils.equals(name, record.name)) {
                            ShortcutStore.renameRecord(getActivity(), name, record.tag);
                            refresh();
                        }
                    }
                });
            }

            @Override
            public void onDelete() {
                // The list is rebuilt right after, so the removed row disappears.
                ShortcutStore.removeRecord(getActivity(), record.name);
                refresh();
            }
        });
    }
}
