/*
 * Shows a training plan's exercise list and lets the user view it, edit it (delete, drag-reorder,
 * add) and save it, switching behaviour on a numeric mode read from the launching intent. The
 * list, the plan and the mode live in static fields, so launch() fills them before the activity
 * starts and clearState() wipes them on every exit path. ActionAdapter keeps its own copy of the
 * list, and syncActionsFromAdapter() copies it back into planActions before any back handling,
 * save or pause. A rounds counter, stored in Prefs with -1 meaning unset, multiplies the list in
 * the summary and is passed on when a workout starts after the media permission flow.
 */
package com.obrobex.customplan;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrobex.customplan.view.CPRecyclerViewHeader;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppConfig;
import unnamed.AnalyticsLogger;
import unnamed.DurationCalculator;
import unnamed.EventLogger;
import unnamed.ExerciseInfoDialog;
import unnamed.ImageEntry;
import unnamed.ImageSlideshow;
import unnamed.ItemGestureListener;
import unnamed.NameDialogHelper;
import unnamed.ParcelableAction;
import unnamed.PlanExitEvent;
import unnamed.Prefs;
import unnamed.ResultCallback;
import unnamed.SaveConfirmHelper;
import unnamed.ScreenUtils;
import unnamed.ShortcutStore;
import unnamed.StatusBarStyler;
import unnamed.StringDecoder;
import unnamed.SwipeTouchCallback;
import unnamed.TextFormatter;
import unnamed.ToolbarStyler;
import unnamed.TrainingPlan;
import unnamed.WindowStyler;
import unnamed.EdgeToEdgeHelper;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;

public class MyTrainingActionIntroActivity extends CPMediaPermissionActivity implements SwipeTouchCallback.ClearViewListener {

    /**
     * Intent extra key that carries the mode; launch() writes it and readModeFromIntent() reads
     * it.
     */
    public static final String modeExtraKey = StringDecoder.decode("", "");
    /**
     * Modes 1 and 2 are editing (add button, delete and drag enabled); 3 and 4 are viewing (start
     * button and rounds counter shown). Static, so clearState() must reset it to 0.
     */
    public static int mode = 0;
    /**
     * Working exercise list shared through a static field; replaced by a fresh copy on each sync
     * rather than changed in place.
     */
    public static List<ImageEntry> planActions = null;
    public static TrainingPlan currentPlan = null;
    private RecyclerView actionList;
    /**
     * One slideshow per created view holder, kept so pause, resume and release can reach all of
     * them.
     */
    private List<ImageSlideshow> imageHelpers = new ArrayList<>();
    private List<ActionViewHolder> holders = new ArrayList<ActionViewHolder>();
    private int imageWidth;
    private int imageHeight;
    private LinearLayout startButtonLayout;
    private TextView startText;
    private ImageButton addExerciseButton;
    private LinearLayout saveResultLayout;
    private CPRecyclerViewHeader headerView;
    private TextView numText, timeText, countText;
    private ImageView addImage, minusImage;
    private View lapsLayout;
    private MenuItem stateMenuItem;
    /**
     * Number of times the list is repeated; never below 1 through the minus button, and it can be
     * overwritten by the level resolver or by a count stored in Prefs.
     */
    private int rounds = 1;
    /**
     * Snapshot of count and width only, compared by isActionsChanged(); refreshed after each
     * successful savePlan().
     */
    private List<ImageEntry> originalActions;
    /**
     * Set when the permission callback grants access, consumed by the next onResume() to finish
     * saving.
     */
    private boolean pendingSave = false;
    private ActionAdapter adapter;

    // 自定义 ActionViewHolder
    class ActionViewHolder extends RecyclerView.ViewHolder {
        public View itemRoot;
        public LinearLayout rootLayout;
        public View topView;
        public View bottomView;


        private TextView nameText, actionNumText;
        private ImageView actionImage;
        public LinearLayout textLayout;
        public ImageView selectImage, deleteImage;
        public RelativeLayout selectLayout, imageLayout;
        public ImageSlideshow imageSlideshow;

        public ActionViewHolder(View itemView) {
            super(itemView);
            itemRoot = itemView;
            rootLayout = itemView.findViewById(R.id.root_ll);
            topView = itemView.findViewById(R.id.view_top);
            bottomView = itemView.findViewById(R.id.view_bottom);
            nameText = itemView.findViewById(R.id.tv_action_name);
            actionNumText = itemView.findViewById(R.id.tv_action_num);
            actionImage = itemView.findViewById(R.id.tv_action_image);
            textLayout = itemView.findViewById(R.id.text_ll);
            selectImage = itemView.findViewById(R.id.select_iv);
            deleteImage = itemView.findViewById(R.id.delete_iv);
            selectLayout = itemView.findViewById(R.id.select_rl);
            imageLayout = itemView.findViewById(R.id.image_rl);
            imageSlideshow = new ImageSlideshow(MyTrainingActionIntroActivity.this, actionImage, imageWidth, imageHeight,
                    StringDecoder.decode("", ""));
            imageHelpers.add(imageSlideshow);
        }
    }

    // 自定义 ActionAdapter
    class ActionAdapter extends RecyclerView.Adapter<ActionViewHolder> implements SwipeTouchCallback.SwipeListener {


        private Context context;
        private List<ImageEntry> items;
        private int displayMode;
        private Drawable background;

        public ActionAdapter(Context context, int mode, List<ImageEntry> actions) {
            this.context = context;
            items = new ArrayList<>();
            this.items.addAll(actions);
            displayMode = mode;
            // Loaded once here; each row gets a new drawable from its constant state in
            // onBindViewHolder, so rows do not share one drawable instance.
            background = context.getResources().getDrawable(R.drawable.cp_action_intro_list_bg);
        }

        /**
         * Hides the save/edit menu item when the list is empty and shows it otherwise; does
         * nothing to the menu before onCreateOptionsMenu() has set stateMenuItem, but always
         * triggers a full rebind.
         */
        private void updateEmptyState() {
            if (stateMenuItem != null) {
                if (items != null && items.size() <= 0) {
                    stateMenuItem.setVisible(false);
                } else {
                    stateMenuItem.setVisible(true);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(final ActionViewHolder holder, final int position) {
            // Positions past the end of the list get an empty row with no background instead of
            // throwing.
            if (position >= items.size()) {
                holder.imageLayout.setVisibility(View.GONE);
                holder.textLayout.setVisibility(View.GONE);
                holder.selectLayout.setVisibility(View.GONE);
                holder.rootLayout.setBackground(null);
                return;
            }
            holder.imageLayout.setVisibility(View.VISIBLE);
            holder.textLayout.setVisibility(View.VISIBLE);
            holder.selectLayout.setVisibility(View.VISIBLE);
            if (background != null) {
                holder.rootLayout.setBackground(background.getConstantState().newDrawable());
            }
            final ImageEntry action = items.get(position);
            if (action == null) {
                return;
            }
            if (position == 0) {
                holder.topView.setVisibility(View.VISIBLE);
            } else {
                holder.topView.setVisibility(View.GONE);
            }
            if (position == getItemCount() - 1) {
                holder.bottomView.setVisibility(View.GONE);
            } else {
                holder.bottomView.setVisibility(View.GONE);
            }
            String title = action.title;
            holder.nameText.setText(title);
            // When url matches a fixed marker, width is formatted as a duration; otherwise it is
            // shown as a fixed prefix followed by the raw number.
            String text = TextUtils.equals(action.url, StringDecoder.decode("", "")) ?
                    TextFormatter.formatDuration(action.width) :
                    StringDecoder.decode("", "") + action.width;
            TextFormatter.setTextSafe(holder.actionNumText, text);
            // A name that wraps to more than one line drops the 2dp top padding of the count text.
            if (holder.nameText.getLineCount() > 1) {
                holder.actionNumText.setPadding(0, 0, 0, 0);
            } else {
                holder.actionNumText.setPadding(0, ScreenUtils.dpToPx(MyTrainingActionIntroActivity.this, 2), 0, 0);
            }

            // The slideshow is restarted with the new frames on every bind, because recycled
            // holders keep the previous row's slideshow.
            if (holder.imageSlideshow != null) {
                holder.imageSlideshow.setFrameSource(action.info);
                holder.imageSlideshow.start();
                holder.imageSlideshow.pause(false);
            }

            // View modes hide the image and drag handle and shrink the left area to 30dp; edit
            // modes show them at 60dp and wire the delete icon.
            if (displayMode == 3 || displayMode == 4) {
                holder.imageLayout.setVisibility(View.GONE);
                holder.selectImage.setVisibility(View.GONE);
                holder.selectLayout.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.dpToPx(context, 30), LinearLayout.LayoutParams.MATCH_PARENT));
            } else if (displayMode == 2 || displayMode == 1) {
                holder.imageLayout.setVisibility(View.VISIBLE);
                holder.selectImage.setVisibility(View.VISIBLE);
                holder.selectLayout.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.dpToPx(context, 60), LinearLayout.LayoutParams.MATCH_PARENT));
                holder.deleteImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks the adapter's current displayMode at click time, since the
                        // listener stays attached after the mode changes.
                        if (!(displayMode == 1 || displayMode == 2)) {
                            return;
                        }
                        EventLogger.logEvent(context, StringDecoder.decode("", ""), action.count + "");
                        onSwiped(position);
                    }
                });
            }

            holder.itemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In edit modes a tap opens the details screen with the row position;
                    // otherwise a dialog is shown with the whole plan converted to parcelable
                    // entries and the tapped position.
                    boolean isEdit = (displayMode == 2 || displayMode == 1);
                    if (isEdit) {
                        Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + position);
                        Intent it = new Intent(MyTrainingActionIntroActivity.this, MyTrainingDetailsActivity.class);
                        it.putExtra(StringDecoder.decode("", ""), position);
                        it.putExtra(StringDecoder.decode("", ""), isEdit);
                        startActivity(it);
                    } else {
                        // Reads the static planActions rather than the adapter copy, so it relies
                        // on the last sync having been made.
                        ArrayList<ParcelableAction> parcelables = toParcelableActions(planActions);
                        ExerciseInfoDialog dialog = new ExerciseInfoDialog();
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList(StringDecoder.decode("", ""), parcelables);
                        bundle.putInt(StringDecoder.decode("", ""), position);
                        bundle.putBoolean(StringDecoder.decode("", ""), false);
                        bundle.putInt(StringDecoder.decode("", ""), 1);
                        bundle.putBoolean(StringDecoder.decode("", ""), false);
                        bundle.putBoolean(StringDecoder.decode("", ""), true);
                        dialog.setArguments(bundle);

                        dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), StringDecoder.decode("", ""));
                    }
                }
            });
        }

        @Override
        public ActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ActionViewHolder holder = new ActionViewHolder(LayoutInflater.from(context).inflate(R.layout.cp_item_mytraining_action, parent, false));
            // Kept so releaseViews() can clear images and detach every holder created, not just
            // those on screen.
            holders.add(holder);
            return holder;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Replaces the contents with a new copy of the given list and refreshes the menu and rows;
         * any exception is printed and ignored.
         */
        public void setActions(List<ImageEntry> actions) {
            try {
                items.clear();
                this.items = new ArrayList<>();
                this.items.addAll(actions);
                updateEmptyState();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * A null list is ignored and leaves the mode unchanged; otherwise the mode and contents
         * are replaced together before one full rebind.
         */
        public void setActionsAndMode(List<ImageEntry> actions, int mode) {
            if (actions == null) {
                return;
            }
            this.displayMode = mode;
            items.clear();
            this.items = new ArrayList<>();
            this.items.addAll(actions);
            updateEmptyState();
        }

        /**
         * Positions outside the list are ignored. After a removal the change is pushed to
         * planActions, the rounds counter is re-read from Prefs (-1 means unset) and the totals
         * are recomputed.
         */
        @Override
        public void onSwiped(int position) {
            if (!items.isEmpty() && position < items.size()) {
                items.remove(position);
                notifyItemRemoved(position);
            } else {
                return;
            }
            updateEmptyState();
            syncActionsFromAdapter();
            int count = Prefs.getCount(context);
            Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + count);
            if (count != -1 && count != rounds) {
                rounds = count;
                if (numText != null) {
                    numText.setText(rounds + "");
                }
            }
            updateSummary();
        }

        /**
         * Moves one item by adjacent swaps so the others shift by one; for example from 1 to 3
         * swaps (1,2) then (2,3), and the item ends at index 3 while the old 2 and 3 move up.
         */
        @Override
        public void onMove(int fromPosition, int toPosition) {
            try {
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(items, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(items, i, i - 1);
                    }
                }
                notifyItemMoved(fromPosition, toPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds 80dp below the last row only; the top offset is always zero.
     */
    private static class ListSpacingDecoration extends RecyclerView.ItemDecoration {

        private final int topSpacing;
        private final int bottomSpacing;

        public ListSpacingDecoration(Context context) {

            bottomSpacing = ScreenUtils.dpToPx(context, 80);
            topSpacing = 0;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            final int position = parent.getChildAdapterPosition(view);
            final int count = parent.getAdapter().getItemCount();

            int effectiveTopSpacing = 0;
            int effectiveBottomSpacing = 0;

            if (position == count - 1) {
                effectiveBottomSpacing = bottomSpacing;
            }

            if (position == 0) {
                effectiveTopSpacing = topSpacing;
            }


            outRect.top = effectiveTopSpacing;
            outRect.left = 0;
            outRect.right = 0;
            outRect.bottom = effectiveBottomSpacing;
        }
    }


    /**
     * Every path clears the static state and finishes; all modes other than 4 also start the app's
     * launch intent and post a PlanExitEvent.
     */
    private void exitActivity() {
        if (mode != 4) {
            startActivity(AppConfig.getInstance().launchIntent);
            EventBus.getDefault().post(new PlanExitEvent());
        }
        clearState();
        finish();
    }

    /**
     * Syncs first so unsaved drags and deletions are seen. Mode 1 exits at once when the list is
     * empty and otherwise asks to save; mode 2 asks only when the list differs from the snapshot;
     * other modes exit directly.
     */
    private void handleBack() {
        syncActionsFromAdapter();
        if (mode == 1) {
            if (planActions != null && planActions.size() <= 0) {
                exitActivity();
            } else {
                SaveConfirmHelper.show(this, new SaveConfirmHelper.SaveConfirmListener() {
                    @Override
                    public void onDiscard() {
                        exitActivity();
                    }

                    @Override
                    public void onSave() {
                        // A plan with no name cannot be saved, so the non-cancelable name dialog
                        // is shown first, and it saves once a name is given.
                        if (currentPlan == null || TextUtils.isEmpty(currentPlan.name)) {
                            showNameDialog(false);
                        } else {
                            savePlan(true);
                        }
                    }
                });
            }
        } else if (mode == 2) {
            if (isActionsChanged(planActions)) {
                SaveConfirmHelper.show(this, new SaveConfirmHelper.SaveConfirmListener() {
                    @Override
                    public void onDiscard() {
                        exitActivity();
                    }

                    @Override
                    public void onSave() {
                        savePlan(true);
                    }
                });
            } else {
                exitActivity();
            }
        } else {
            exitActivity();
        }
    }

    /**
     * Must run before leaving the screen, because the list, the plan and the mode are static and
     * would otherwise carry into the next launch.
     */
    public static void clearState() {
        currentPlan = null;
        if (planActions != null) {
            planActions.clear();
        }
        planActions = null;
        mode = 0;
    }

    /**
     * Keeps only count and width of each non-null entry, which is all isActionsChanged() compares;
     * null entries are dropped, so the copy can be shorter than the input.
     */
    private List<ImageEntry> copyActions(List<ImageEntry> actions) {
        if (actions == null) {
            return null;
        }
        List<ImageEntry> out = new ArrayList<ImageEntry>();
        for (int i = 0; i < actions.size(); i++) {
            ImageEntry a = actions.get(i);
            if (a == null) continue;
            ImageEntry b = new ImageEntry();
            b.count = a.count;
            b.width = a.width;
            out.add(b);
        }
        return out;
    }

    /**
     * Same as copyActions() but also carries url, for the info dialog.
     */
    private ArrayList<ParcelableAction> toParcelableActions(List<ImageEntry> actions) {
        if (actions == null) {
            return null;
        }
        ArrayList<ParcelableAction> out = new ArrayList<>();
        for (int i = 0; i < actions.size(); i++) {
            ImageEntry a = actions.get(i);
            if (a == null) continue;
            ParcelableAction b = new ParcelableAction();
            b.count = a.count;
            b.width = a.width;
            b.url = a.url;
            out.add(b);
        }
        return out;
    }

    /**
     * A null list counts as changed only if a snapshot exists; an empty list never counts as
     * changed. Otherwise any size difference, or a differing count or width, or a null on one side
     * only at the same index, counts as changed. Example: snapshot [(5,30)] against [(5,40)]
     * returns true at index 0.
     */
    private boolean isActionsChanged(List<ImageEntry> actions) {
        if (actions == null) {
            return originalActions != null;
        } else {
            if (actions.size() <= 0) {
                return false;
            }
            if (originalActions == null) return true;
            if (originalActions.size() != actions.size()) return true;
            for (int i = 0; i < actions.size(); i++) {
                ImageEntry a = originalActions.get(i);
                ImageEntry b = actions.get(i);
                if (a != null && b != null) {
                    if (a.count != b.count) {
                        return true;
                    }
                    if (a.width != b.width) {
                        return true;
                    }
                }
                if (a == null && b != null) {
                    return true;
                }
                if (b == null && a != null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Removes every child of the view's parent, not only this view; exceptions are printed and
     * ignored.
     */
    private void detachFromParent(View view) {
        if (view != null && view.getParent() != null) {
            try {
                ((ViewGroup) view.getParent()).removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 保存训练计划，如果数据不完整，则不保存
     */
    private void savePlan(boolean exitAfterSave) {
        // Needs a named plan and a non-null list. The list is stored under the plan name, and the
        // snapshot is refreshed so a later back press sees no change.
        if (currentPlan == null || TextUtils.isEmpty(currentPlan.name)) {
            return;
        }
        if (planActions == null) {
            return;
        }
        EventLogger.logEvent(this, StringDecoder.decode("", ""), planActions.size() + "");
        ShortcutStore.saveItemsForRecord(this, currentPlan.name, planActions);
        originalActions = copyActions(planActions);
        if (exitAfterSave) {
            exitActivity();
        }
    }

    // ==================== 按钮样式更新 ====================

    private void updateBottomButtons() {
        // Edit modes show the add button and hide start; view modes do the reverse; any other mode
        // leaves both as they are.
        if (mode == 1 || mode == 2) {
            startButtonLayout.setVisibility(View.GONE);
            addExerciseButton.setVisibility(View.VISIBLE);
        } else if (mode == 3 || mode == 4) {
            startButtonLayout.setVisibility(View.VISIBLE);
            addExerciseButton.setVisibility(View.GONE);
        }
    }

    /**
     * 根据模式更新右上角菜单文字
     */
    private void updateMenuTitle() {
        if (stateMenuItem == null) return;
        // Only mode 3 shows the edit title; modes 1, 2 and 4 show save.
        if (mode == 1 || mode == 2 || mode == 4) {
            EventLogger.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            stateMenuItem.setTitle(R.string.cp_save);
        } else if (mode == 3) {
            stateMenuItem.setTitle(R.string.cp_edit);
        }
    }

    // ==================== Intent参数处理 ====================

    private void readModeFromIntent() {
        Intent intent = getIntent();
        // A missing extra falls back to mode 1.
        mode = intent.getIntExtra(modeExtraKey, 1);
    }

    // ==================== 计数器逻辑 ====================

    private void setupCounter() {
        // When a level resolver is configured, rounds is reset from the level number parsed out of
        // the plan tag, so each call can overwrite the user's current count.
        if (currentPlan != null) {
            if (AppConfig.getInstance().levelResolver != null) {
                int levelNumber = ShortcutStore.parseIdFromTag(currentPlan.tag);
                rounds = AppConfig.getInstance().levelResolver.resolveLevel(this, levelNumber);
            }
        }
        // 显示/隐藏加减按钮
        if (mode != 3 && mode != 4) {
            lapsLayout.setVisibility(View.GONE);
        } else {
            lapsLayout.setVisibility(View.VISIBLE);
        }

        // Calling this again replaces the listeners rather than adding new ones, because
        // setOnClickListener keeps only one.
        numText.setText(rounds + "");

        addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsLogger.logEvent(MyTrainingActionIntroActivity.this, StringDecoder.decode("", ""));
                rounds++;
                numText.setText(rounds + "");
                Prefs.saveCount(MyTrainingActionIntroActivity.this, rounds);
                updateSummary();
            }
        });
        minusImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsLogger.logEvent(MyTrainingActionIntroActivity.this, StringDecoder.decode("", ""));
                // The count is clamped at 1 before it is saved, so Prefs never receives 0 from
                // this button.
                rounds--;
                if (rounds < 1) {
                    rounds = 1;
                }
                Prefs.saveCount(MyTrainingActionIntroActivity.this, rounds);
                numText.setText(rounds + "");
                updateSummary();
            }
        });
    }

    // ==================== 底部统计信息 ====================

    private void updateSummary() {
        // The list is repeated rounds times before the duration is summed, and the seconds are
        // scaled to milliseconds for formatting. Example: 3 actions and rounds 2 give 6 entries
        // and the text "6 exercises"; a total of 0 or 1 uses the singular string.
        if (planActions == null) return;
        // 总计
        ArrayList<ImageEntry> all = new ArrayList<>();
        for (int i = 0; i < rounds; i++) {
            all.addAll(planActions);
        }
        timeText.setText(TextFormatter.formatTotalTime(this, DurationCalculator.totalSeconds(all) * 1000));
        int total = planActions.size() * rounds;
        String postfix = total <= 1 ? getString(R.string.cp_rp_exercise) : getString(R.string.cp_rp_exercises);
        countText.setText(total + " " + postfix.toLowerCase());
    }

    /**
     * 显示名称输入对话框
     */
    private void showNameDialog(boolean cancelable) {
        // Without a plan, or in mode 4, a new record is created first, and an empty tag aborts.
        // Mode 4 then saves without exiting, retitles the bar, switches to mode 3 and shows the
        // save bar; other modes save and exit.
        NameDialogHelper.show(this, "", cancelable, new NameDialogHelper.NameCallback() {
            @Override
            public void onNameEntered(String name) {
                if (currentPlan == null || mode == 4) {
                    String tag = ShortcutStore.addRecord(MyTrainingActionIntroActivity.this, name);
                    if (TextUtils.isEmpty(tag)) {
                        return;
                    } else {
                        currentPlan = new TrainingPlan();
                        currentPlan.tag = tag;
                    }
                }
                currentPlan.name = name;
                savePlan(mode != 4);
                if (mode == 4) {
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().setTitle(name);
                    }
                    mode = 3;
                    updateMenuTitle();
                    showSaveBar();
                }
            }
        });
    }

    /**
     * 请求权限，权限通过后自动保存
     */
    private void requestPermissionsThenLoad() {
        // Both permission outcomes of the base class end here. A denial saves and exits at once; a
        // grant sets pendingSave, so the exit happens in the next onResume(). With no callback
        // configured it saves and exits directly.
        if (AppConfig.getInstance().activityCallback != null) {
            AppConfig.getInstance().activityCallback.onResult(this, new ResultCallback() {
                @Override
                public void onResult(boolean granted) {
                    if (!granted) {
                        savePlanAndExit();
                    } else {
                        Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        pendingSave = true;
                    }
                }
            });
        } else {
            // 无检查器时直接保存
            savePlanAndExit();
        }
    }

    /**
     * 启动训练动作列表页
     */
    public static void launch(Context context, int levelType) {
        // Fills the static list and plan before starting the activity, because setupViews() reads
        // them instead of intent extras; special level types open in mode 4, others in mode 3.
        String tag = ShortcutStore.getTagForType(levelType);
        planActions = ShortcutStore.loadItems(context, tag);
        TrainingPlan plan = new TrainingPlan();
        plan.tag = tag;
        plan.name = CustomPlanUtil.getLevelTitle(context, levelType);
        currentPlan = plan;
        Intent intent = new Intent(context, MyTrainingActionIntroActivity.class);
        int mode = ShortcutStore.isSpecialType(levelType)
                ? 4
                : 3;
        intent.putExtra(modeExtraKey, mode);
        context.startActivity(intent);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; for example 60dp at density
     * 2.625 gives 157.5 + 0.5, which truncates to 158.
     */
    public int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public void bindViews() {
        actionList = findViewById(R.id.ly_actionlist);
        startButtonLayout = findViewById(R.id.btn_start);
        startText = findViewById(R.id.text_start);
        addExerciseButton = findViewById(R.id.add_btn);
        numText = findViewById(R.id.tv_num);
        addImage = findViewById(R.id.iv_add);
        minusImage = findViewById(R.id.iv_min);
        lapsLayout = findViewById(R.id.ly_laps);
        timeText = findViewById(R.id.tv_time);
        countText = findViewById(R.id.tv_count);
        headerView = findViewById(R.id.recycler_view_header);
        saveResultLayout = findViewById(R.id.ly_save_result);
    }

    /**
     * Resets the stored count to -1 so a value left from an earlier screen is not picked up by
     * onResume(). Only mode 3 takes a snapshot here, so in other modes originalActions starts
     * null.
     */
    public void setupViews() {
        Prefs.saveCount(this, -1);
        if (planActions == null) {
            planActions = new ArrayList<ImageEntry>();
        }
        readModeFromIntent();
        if (mode == 3) {
            originalActions = copyActions(planActions);
        }
        // Must be read before the adapter exists, because each holder's slideshow is sized from
        // these values.
        imageWidth = getResources().getDimensionPixelSize(R.dimen.cp_action_list_image_width);
        imageHeight = getResources().getDimensionPixelSize(R.dimen.cp_action_list_image_height);

        adapter = new ActionAdapter(this, mode, planActions);
        actionList.setHasFixedSize(true);
        actionList.setAdapter(adapter);
        actionList.setLayoutManager(new LinearLayoutManager(this));
        actionList.addItemDecoration(new ListSpacingDecoration(this));

        // Swipes and drags go to the adapter, and the end of a gesture calls back onClear() here.
        final ItemTouchHelper touchHelper = new ItemTouchHelper(new SwipeTouchCallback(adapter).setClearViewListener(this));
        touchHelper.attachToRecyclerView(actionList);
        actionList.addOnItemTouchListener(new ItemGestureListener(actionList) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder child) {

            }

            @Override
            public void onItemPressed(RecyclerView.ViewHolder childView, float x, float y) {
                Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + mode);
                if (childView == null) return;
                // 仅在左侧选择区域内按下时开始拖动
                if (x <= ((ActionViewHolder) childView).selectLayout.getWidth()) {
                    try {
                        if (mode == 1 || mode == 2) {
                            touchHelper.startDrag(childView);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        addExerciseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyTrainingActionIntroActivity.this, CPAllExerciseActivity.class);
                startActivity(intent);
            }
        });
        updateBottomButtons();
        startButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsLogger.logStart(MyTrainingActionIntroActivity.this, StringDecoder.decode("", ""));
                if (planActions != null) {
                    EventLogger.logEvent(MyTrainingActionIntroActivity.this, StringDecoder.decode("", ""), planActions.size() + "");
                }
                // The outcome reaches onPermissionAccepted() or onPermissionRefused(), and both
                // continue in requestPermissionsThenLoad().
                requestPermission(getString(R.string.cp_td_permission_explained_text_tts_needs_media), false);
            }
        });
        setupCounter();
        headerView.attachTo(actionList);
    }

    /**
     * Called when a swipe or drag gesture ends; copies the adapter's order into planActions, then
     * rebinds the adapter from it so positions captured by click listeners match the list.
     */
    @Override
    public void onClear() {
        syncActionsFromAdapter();
        if (adapter != null) {
            adapter.setActions(planActions);
        }
    }

    /**
     * Stops every slideshow, clears the holder images and detaches the item views, then empties
     * both lists.
     */
    public void releaseViews() {
        if (imageHelpers != null) {
            for (ImageSlideshow helper : imageHelpers) {
                if (helper != null) {
                    helper.stop();
                }
            }
            imageHelpers.clear();
        }
        if (holders != null) {
            for (ActionViewHolder holder : holders) {
                try {
                    holder.actionImage.setImageBitmap(null);
                    holder.actionImage.setImageDrawable(null);
                    holder.actionImage = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                detachFromParent(holder.itemView);
            }
            holders.clear();
        }
    }

    @Override
    public String getPageName() {
        return StringDecoder.decode("", "");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.cp_activity_mytraining_action_intro;
    }

    public void showSaveBar() {
        // The bar starts 60dp above its position, slides in over 1s, stays for 1.5s, slides back
        // out over 1s and is then hidden.
        saveResultLayout.setY(-dpToPx(this, 60));
        saveResultLayout.setVisibility(View.VISIBLE);
        saveResultLayout.animate().translationY(0).setDuration(1000).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                try {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                saveResultLayout.animate().translationY(-dpToPx(MyTrainingActionIntroActivity.this, 60)).setListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        try {
                                            saveResultLayout.setVisibility(View.GONE);
                                        } catch (Exception ew) {

                                        }
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                }).setDuration(1000).start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 1500);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }

    @Override
    public void setupToolbarContent() {
        // A missing plan shows the new-training title; this assumes the support action bar is
        // present.
        String title = currentPlan == null ? getString(R.string.cp_new_training) : currentPlan.name;
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * 保存记录并退出当前页面
     */
    public void savePlanAndExit() {
        if (currentPlan == null || TextUtils.isEmpty(currentPlan.name)) {
            return;
        }
        ShortcutStore.moveRecordToFront(this, currentPlan.name);
        int levelNumber = ShortcutStore.parseIdFromTag(currentPlan.tag);
        Prefs.saveLastType(this, levelNumber);
        if (AppConfig.getInstance().levelSelector != null) {
            AppConfig.getInstance().levelSelector.onLevelSelected(this, levelNumber, rounds);
        }
        clearState();
        finish();
    }

    /**
     * Replaces planActions with a new list holding the adapter's items; does nothing when
     * planActions is null or there is no adapter.
     */
    public void syncActionsFromAdapter() {
        if (planActions == null) return;
        if (adapter != null && adapter.items != null) {
            planActions.clear();
            planActions = new ArrayList<>();
            planActions.addAll(adapter.items);
        }
    }

    // ==================== 生命周期 ====================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowStyler.apply(this);
        ToolbarStyler.apply(this);

        // Views must be bound before setupViews(), which uses them all.
        bindViews();
        setupViews();

        EdgeToEdgeHelper.apply(this);
        StatusBarStyler.apply(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cp_mytraining_menu, menu);
        // The menu item exists only from here on, so the earlier updateMenuTitle() calls did
        // nothing and the title is set again now.
        stateMenuItem = menu.findItem(R.id.state);
        updateMenuTitle();
        return true;
    }

    @Override
    protected void onDestroy() {
        releaseViews();
        if (originalActions != null) {
            originalActions.clear();
            originalActions = null;
        }
        actionList = null;
        // Resets the count on the way out, matching the reset in setupViews().
        Prefs.saveCount(this, -1);
        Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and routed through handleBack(), so the default finish never
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            handleBack();
        } else if (id == R.id.state) {
            syncActionsFromAdapter();
            // Mode 1 saves and exits, asking for a name first if there is none. Mode 2 saves in
            // place and switches to view mode 3; mode 3 switches to edit mode 2; mode 4 opens a
            // cancelable name dialog.
            if (mode == 1) {
                if (currentPlan == null || TextUtils.isEmpty(currentPlan.name)) {
                    showNameDialog(false);
                } else {
                    savePlan(true);
                }
            } else if (mode == 2) {
                savePlan(false);
                mode = 3;
                updateMenuTitle();
                updateBottomButtons();
                setupCounter();
                // setupCounter() may have just reset rounds from the level resolver, so a count
                // stored in Prefs, if not -1, takes priority. For example, a resolver value of 1
                // and a stored 3 leave rounds at 3.
                int count = Prefs.getCount(this);
                Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + count);
                if (count != -1 && count != rounds) {
                    rounds = count;
                    if (numText != null) {
                        numText.setText(rounds + "");
                    }
                }
                if (adapter != null) {
                    adapter.setActionsAndMode(planActions, mode);
                }
            } else if (mode == 3) {
                mode = 2;
                updateMenuTitle();
                updateBottomButtons();
                setupCounter();
                if (adapter != null) {
                    adapter.setActionsAndMode(planActions, mode);
                }
            } else if (mode == 4) {
                AnalyticsLogger.logEvent(this, StringDecoder.decode("", ""));
                showNameDialog(true);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Syncs the list before leaving, since other screens read the static planActions while
        // this one is paused.
        syncActionsFromAdapter();
        if (imageHelpers != null) {
            for (ImageSlideshow helper : imageHelpers) {
                if (helper != null) {
                    helper.pause(true);
                }
            }
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Rebinds from the static list, so the rows match planActions as it is when the screen
        // returns.
        if (adapter != null && planActions != null) {
            adapter.setActions(planActions);
        }
        int count = Prefs.getCount(this);
        Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + count);
        if (count != -1 && count != rounds) {
            rounds = count;
            if (numText != null) {
                numText.setText(rounds + "");
            }
        }
        updateSummary();
        if (imageHelpers != null) {
            for (ImageSlideshow helper : imageHelpers) {
                if (helper != null) {
                    helper.pause(false);
                }
            }
        }
        super.onResume();
        // Runs after super.onResume(), so the save and exit requested by a granted permission
        // happen once the activity is fully resumed.
        if (pendingSave) {
            pendingSave = false;
            savePlanAndExit();
        }
    }

    @Override
    protected void onPermissionRefused() {
        requestPermissionsThenLoad();
    }

    @Override
    protected void onPermissionAccepted() {
        requestPermissionsThenLoad();
    }

    @Override
    public int getPermissionMode() {
        return 1;
    }
}
