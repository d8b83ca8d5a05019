/*
 * Shows the workout days of the user's plan as a grid with a full-width header cell, and opens an
 * intro screen for a tapped day or for the day after the last completed one. A background thread
 * fills the shared items list and then posts a message to the handler, which builds the adapter
 * and layout on the handler's thread. Taps go through onItemClick or onClick to openAction, which
 * checks the unlock rule, stores the chosen day and starts the activity. onResume pushes the
 * current list to the adapter once it exists.
 */
package unnamed;

import rallalix.abchallenge.waistworkout.fatburningworkout.activity.LWActionIntroActivity;
import rallalix.abchallenge.waistworkout.fatburningworkout.views.RecyclerViewFixCantClick;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ActionListFragment extends BasePageFragment implements OnItemClickListener, View.OnClickListener {
    /**
     * Index 0 holds the header entry, so adapter positions index this list directly.
     */
    private ArrayList<WorkoutDay> items = new ArrayList<>();
    private RecyclerViewFixCantClick recyclerView;
    private View startButton;
    private ActionAdapter adapter;

    private int userLevel;
    private int selectedPosition = -1;

    /**
     * Bound to the looper of the thread that constructs the fragment; the loader thread's message
     * makes it build the list there, and the isFragmentAlive check skips building if the fragment
     * has gone.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (isFragmentAlive()) {
                refreshList();
            }
        }
    };

    // A position may be opened only if it is at most one step past the last completed one.
    private boolean canOpenPosition(int i) {
        // Worked example: with last completed 2, position 3 gives 2 > 2, false, so it opens;
        // position 4 gives 3 > 2, so it is locked. With no adapter yet, every position is allowed.
        ActionAdapter actionAdapter = this.adapter;
        if (actionAdapter != null) {
            int lastCompleted = actionAdapter.getLastCompletedPosition();
            if (lastCompleted == -1) {
                return true;
            }
            if (i - 1 > lastCompleted) {
                return false;
            }
        }
        return true;
    }

    private void openAction(int i) {
        if (!isAdded()) {
            return;
        }
        // The unlock toast appears only when the position is locked and a connection is reported;
        // otherwise the day opens.
        if (!canOpenPosition(i) && ConnectionChecker.isConnected()) {
            Toast.makeText(getActivity(), getString(R.string.unlock_hint), 0).show();
            return;
        }
        // Errors such as an out-of-range index are printed and the tap is ignored.
        try {
            WorkoutDay day = this.items.get(i);
            Prefs.saveSelected(getActivity(), StringDecoder.decode("", ""), day.dayId);
            ActionUtils.setDay(getActivity(), day.dayId);
            Intent intent = new Intent(getActivity(), LWActionIntroActivity.class);
            intent.putExtra(LWActionIntroActivity.EXTRA_WORKOUT_INFO, day);
            getActivity().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(int i) {
        if (!isAdded()) {
            return;
        }
        AnalyticsLogger.logEvent(getActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", "") + this.userLevel, StringDecoder.decode("", "") + i + StringDecoder.decode("", ""));
        AnalyticsLogger.log(getActivity(), StringDecoder.decode("", "") + this.userLevel + StringDecoder.decode("", "") + i + StringDecoder.decode("", ""));
        openAction(i);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_start) {
            ActionAdapter actionAdapter = this.adapter;
            if (actionAdapter != null) {
                // With nothing completed yet (-1), this asks for position 0.
                openAction(actionAdapter.getLastCompletedPosition() + 1);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_actions;
    }

    @Override
    public void bindViews() {
        this.recyclerView = (RecyclerViewFixCantClick) findView(R.id.recyclerView);
        this.startButton = findView(R.id.btn_start);
    }

    @Override
    public void initContent() {
        if (!isAdded()) {
            return;
        }
        loadItems();
        this.startButton.setOnClickListener(this);
    }

    private void loadItems() {
        // Runs off the calling thread, adding the header first and then the loaded days.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!ActionListFragment.this.isAdded()) {
                    return;
                }
                ActionListFragment actionListFragment = ActionListFragment.this;
                actionListFragment.userLevel = ActionUtils.getPlanType(actionListFragment.getActivity());
                try {
                    WorkoutDay day = new WorkoutDay();
                    day.type = WorkoutDay.TYPE_HEADER;
                    ActionListFragment.this.items.add(day);
                    ActionListFragment.this.items.addAll(ActionDataLoader.loadActions(ActionListFragment.this.getActivity(), ActionListFragment.this.userLevel));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sent even when loading threw, so the list is still set up, holding whatever
                // entries were added before the failure.
                ActionListFragment.this.handler.sendEmptyMessage(0);
            }
        }).start();
    }

    private void setupRecyclerView() {
        this.adapter = new ActionAdapter(getActivity(), this.userLevel, this, this.items);
        // Five spans per row; the lookup gives position 0 all five, so the header fills its own
        // row and each later item takes one column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return i == 0 ? 5 : 1;
            }
        });
        // The first value becomes the bottom offset of the last five positions and the second the
        // outer edge spacing of the grid's first and last columns.
        this.recyclerView.addItemDecoration(new GridSpacingDecoration(DensityUtils.dp2px(getActivity(), 120.0f), DensityUtils.dp2px(getActivity(), 16.0f)));
        this.recyclerView.setLayoutManager(gridLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
    }

    private void refreshList() {
        setupRecyclerView();
    }

    /**
     * Does nothing until setupRecyclerView has created the adapter.
     */
    public void refreshItems() {
        if (!isAdded()) {
            return;
        }
        ActionAdapter actionAdapter = this.adapter;
        if (actionAdapter != null) {
            actionAdapter.updateItems(this.items);
        }
    }

    @Override
    public void onDestroy() {
        // Drops a pending load message so refreshList cannot run after the fragment is destroyed.
        this.handler.removeCallbacksAndMessages((Object) null);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        refreshItems();
        super.onResume();
    }

    private static class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        private final int lastRowSpacing;
        private final int columnSpacing;

        public GridSpacingDecoration(int i, int i2) {
            this.lastRowSpacing = i;
            this.columnSpacing = i2;
        }

        // Position 0 is a full-width header; the rest form a 5-column grid.
        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
            // Holds the bottom offset, applied to the last five adapter positions.
            int top = childAdapterPosition >= recyclerView.getAdapter().getItemCount() - 5 ? this.lastRowSpacing : 0;
            // Column index, counted after the header: position 1 gives 0 (left edge), position 5
            // gives 4 (right edge). Position 0 gives -1 in Java, so the header gets no side
            // spacing.
            int i = (childAdapterPosition - 1) % 5;
            int left = i == 0 ? this.columnSpacing : 0;
            int right = i == 4 ? this.columnSpacing : 0;
            rect.top = 0;
            rect.left = left;
            rect.right = right;
            rect.bottom = top;
        }
    }
}
