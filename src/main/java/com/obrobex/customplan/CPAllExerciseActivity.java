/*
 * Shows a list of exercises filtered by a row of body-part tabs, and opens a detail screen when an
 * exercise is tapped. setupContent restores the selected tab index from Prefs, loads that group's
 * ImageEntry list from ShortcutStore into an ExerciseAdapter, and then initTabs builds the tab
 * row. Tapping a tab stores the new index, rebuilds the row and swaps the adapter's items. Each
 * ActionViewHolder creates an ImageSlideshow kept in imageLoaders, and each holder is kept in
 * holders, so the lifecycle callbacks can pause and resume every slideshow and onDestroy can stop
 * them and clear the holder images.
 */
package com.obrobex.customplan;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ActivityInitializer;
import unnamed.ActivityTracker;
import unnamed.AppConfig;
import unnamed.ImageEntry;
import unnamed.ImageSlideshow;
import unnamed.Prefs;
import unnamed.ScreenUtils;
import unnamed.ShortcutStore;
import unnamed.StringDecoder;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;

public class CPAllExerciseActivity
    extends CPToolbarActivity {

    /**
     * Boolean Intent extra read by setupContent into openedFromTraining, defaulting to false when
     * the extra is absent.
     */
    public static final String EXTRA_FROM_TRAINING = StringDecoder.decode("", "");

    private RecyclerView actionListView;
    private LinearLayout tabContainer;
    private HorizontalScrollView tabScrollView;

    /**
     * Index into tabTitles of the highlighted tab, also passed as the group number to
     * ShortcutStore.getItemsByGroup; restored from Prefs with default 0.
     */
    private int selectedTab = 0;
    /**
     * Frame of the highlighted tab, set by buildTabs so the posted runnable can scroll it into
     * view after layout.
     */
    private View selectedTabView;

    /**
     * Pixel sizes from dimension resources, set in setupContent before the adapter is attached so
     * each ActionViewHolder can size its ImageSlideshow.
     */
    private int imageWidth;
    private int imageHeight;
    private ExerciseAdapter adapter;

    /**
     * Filled by each ActionViewHolder constructor; onPause, onResume and releaseResources walk it.
     */
    public ArrayList<ImageSlideshow> imageLoaders = new ArrayList<>();
    // 是否从训练进入
    private boolean openedFromTraining = false;

    /**
     * Filled by onCreateViewHolder so releaseResources can clear each holder's image and view.
     */
    private List<ActionViewHolder> holders = new ArrayList<>();

    /**
     * Null until initTabs fills it once; buildTabs does nothing while it is null.
     */
    private List<String> tabTitles = null;

    @Override
    public String getPageName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cp_activity_allexercise;
    }

    @Override
    protected void setupToolbarContent() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(
                    getResources().getString(R.string.cp_add_exercise)
            );
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityInitializer.init(this);
        ActivityTracker.track(this);

        // Views must be bound first, because setupContent sets the adapter on actionListView and
        // builds tabs into tabContainer.
        bindViews();
        setupContent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Slideshows are stopped and holder images cleared after the framework teardown has run.
        releaseResources();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the page closes only through exitPage.
            exitPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in setupToolbarContent finishes the page; the item is still passed
        // on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            exitPage();
        }

        return super.onOptionsItemSelected(item);
    }

    protected void onPause() {
        if (imageLoaders != null) {
            for (ImageSlideshow imageSlideshow :
                    imageLoaders) {
                if (imageSlideshow != null) {
                    // Every slideshow is paused while the page is hidden; onResume reverses it
                    // with pause(false).
                    imageSlideshow.pause(true);
                }
            }
        }
        super.onPause();
    }

    protected void onResume() {
        super.onResume();

        if (imageLoaders != null) {
            for (ImageSlideshow imageSlideshow :
                    imageLoaders) {
                if (imageSlideshow != null) {
                    imageSlideshow.pause(false);
                }
            }
        }
    }

    /**
     * Rebuilds the whole tab row from tabTitles, so it runs again after every tab change to move
     * the highlight. Each title is inflated into a TextView inside a new FrameLayout tagged with
     * its index. Only the tab at selectedTab gets the gradient background and checked color. It
     * returns early when a view or the titles are missing, and it hides the scroll view when
     * AppConfig disables tabs.
     */
    private void buildTabs() {
        if (tabScrollView == null || tabContainer == null || tabTitles == null) {
            return;
        }

        if (!AppConfig.getInstance().showTabs) {
            // 隐藏tab
            tabScrollView.setVisibility(View.GONE);

            return;
        }

        // Clearing first keeps the row from growing on each rebuild, so child i still matches
        // title i.
        tabContainer.removeAllViews();

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        for (int i = 0; i < tabTitles.size(); i++) {
            String tabTitle = tabTitles.get(i);

            FrameLayout tabLayout = new FrameLayout(this);
            TextView tabView = (TextView) layoutInflater.inflate(R.layout.cp_item_my_training_tab, null);
            tabView.setText(tabTitle);
            tabLayout.addView(tabView);
            tabContainer.addView(tabLayout);

            // Every tab starts in the unchecked color; the selected one is overridden just below.
            tabView.setTextColor(getResources().getColor(R.color.cp_all_exercise_page_scroll_bar_unchecked_text));

            // 设置默认选中项目
            if (i == selectedTab) {
                tabView.setBackgroundResource(R.drawable.cp_btn_bg_round_corner_green_gradual_100);
                tabView.setTextColor(getResources().getColor(R.color.cp_all_exercise_page_scroll_bar_checked_text));
                selectedTabView = tabLayout;
                // Posted so the scroll runs after layout, once the tab's position and width are
                // known.
                tabLayout.post(
                        new Runnable() {
                            @Override
                            public void run() {
                                scrollTabIntoView(selectedTabView);
                            }
                        }
                );
            }

            // 设置切换事件
            tabLayout.setTag(i);
            // The tag set above gives the tapped group; tapping the tab that is already selected
            // does nothing.
            tabLayout.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int group = (int) view.getTag();
                            if (selectedTab == group) {
                                return;
                            }

                            // Animates a decoded property of the list from 0 to 1 over 1000 ms
                            // while the content changes.
                            ObjectAnimator animator = ObjectAnimator.ofFloat(
                                    actionListView,
                                    StringDecoder.decode("", ""),
                                    0, 1);
                            animator.setDuration(1000);
                            animator.start();

                            // Stores the new index in Prefs; setupContent reads selectedTab back
                            // from Prefs on the next launch.
                            Prefs.putInt(CPAllExerciseActivity.this, StringDecoder.decode("", ""), group);
                            selectedTab = group;

                            // selectedTab is set before the rebuild so the highlight moves to the
                            // tapped tab.
                            buildTabs();

                            List<ImageEntry> items = ShortcutStore.getItemsByGroup(CPAllExerciseActivity.this, group);
                            // setupContent normally creates the adapter already; this branch only
                            // covers a null adapter.
                            if (adapter == null) {
                                adapter = new ExerciseAdapter(CPAllExerciseActivity.this, items);
                                actionListView.setAdapter(adapter);
                            } else {
                                adapter.updateItems(items);
                            }

                            // Without this, the new group's items would show at the old scroll
                            // offset.
                            scrollListToTop();
                        }
                    }
            );
        }
    }

    private void removeFromParent(View view) {
        // Clears every child of the view's parent; a failed cast or removal is caught and only
        // logged.
        if (view != null && view.getParent() != null) {
            try {
                ((ViewGroup) view.getParent()).removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the six titles once, so a title's list index is the group number its tab requests
     * from ShortcutStore. Then it builds the row and scrolls toward the selected tab.
     */
    private void initTabs() {
        if (tabTitles == null) {
            tabTitles = new ArrayList<>();

            tabTitles.add(getString(R.string.cp_exe_all));

            tabTitles.add(getString(R.string.cp_butt_leg));

            String abs = getString(R.string.cp_abs);
            try {
                // Keeps only the first letter upper case, so "ABS" becomes "Abs"; an empty string
                // makes substring throw, which is logged and leaves the text unchanged.
                abs = abs.substring(0, 1).toUpperCase() + abs.substring(1, abs.length()).toLowerCase();
            } catch (Exception e) {
                e.printStackTrace();
            }
            tabTitles.add(abs);

            tabTitles.add(getString(R.string.cp_neck_shoulder));

            tabTitles.add(getString(R.string.cp_arm_chest));

            tabTitles.add(getString(R.string.cp_back));
        }

        buildTabs();

        // 显示第selectedTab个
        if (tabContainer == null) {
            return;
        }
        // Posts one scrollTabIntoView for each tab from 0 through selectedTab, run after layout;
        // each call moves the row by at most one tab width.
        int childCount = tabContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (i <= selectedTab) {
                View childAt = tabContainer.getChildAt(i);

                tabContainer.post(
                        new Runnable() {
                            @Override
                            public void run() {
                                scrollTabIntoView(childAt);
                            }
                        }
                );
            }
        }
    }

    private void exitPage() {
        finish();
    }

    /**
     * Scrolls the row by one tab width when the tab sits near a screen edge. The tab's x is turned
     * into an on-screen position by subtracting the current scrollX, then compared with the screen
     * width.
     */
    private void scrollTabIntoView(View tabView) {
        if (tabScrollView == null || tabView == null) {
            return;
        }

        int scrollX = tabScrollView.getScrollX();
        float x = tabView.getX();

        int tabWidth = tabView.getWidth();
        float relativeLeft = x - scrollX;
        float relativeRight = relativeLeft + tabWidth;

        int screenWidth = ScreenUtils.getScreenWidth(this);
        // Example: screen width 1080, tab width 200 at x 1000 and scrollX 0 gives a right edge of
        // 1200, which is past 980, so the row scrolls right by 200; a tab at x 150 with scrollX
        // 100 has left edge 50, which is at most 100, so the row scrolls left by 200.
        if (relativeRight > (screenWidth - tabWidth / 2)) {
            tabScrollView.smoothScrollBy(tabWidth, 0);
        } else if (relativeLeft <= tabWidth / 2) {
            tabScrollView.smoothScrollBy(-tabWidth, 0);
        }
    }

    public void bindViews() {
        tabContainer = findViewById(R.id.ly_tab_container);
        tabScrollView = findViewById(R.id.horizontal_scroll_layout);
        actionListView = findViewById(R.id.ly_actionlist);
    }

    /**
     * Order matters: selectedTab is read before loading its items and building tabs, and the image
     * sizes are set before the adapter creates holders.
     */
    public void setupContent() {
        openedFromTraining = getIntent().getBooleanExtra(EXTRA_FROM_TRAINING, false);

        selectedTab = Prefs.getInt(this, StringDecoder.decode("", ""), 0);

        List<ImageEntry> items = ShortcutStore.getItemsByGroup(this, selectedTab);

        imageWidth = getResources().getDimensionPixelSize(R.dimen.cp_action_list_image_width);
        imageHeight = getResources().getDimensionPixelSize(R.dimen.cp_action_list_image_height);

        adapter = new ExerciseAdapter(this, items);
        actionListView.setAdapter(adapter);
        actionListView.setLayoutManager(new LinearLayoutManager(this));

        initTabs();
    }

    /**
     * Stops and forgets every slideshow, then clears the image on each holder's ImageView, nulls
     * that reference and empties the holder view's parent.
     */
    public void releaseResources() {
        if (imageLoaders != null) {
            for (ImageSlideshow imageSlideshow :
                    imageLoaders) {
                if (imageSlideshow != null) {
                    imageSlideshow.stop();
                }
            }
            imageLoaders.clear();
        }

        if (holders != null) {
            for (ActionViewHolder holder :
                    holders) {
                try {
                    // An exception on one holder is logged, and removeFromParent still runs for it
                    // before the loop moves on.
                    holder.imageView.setImageBitmap(null);
                    holder.imageView.setImageDrawable(null);
                    holder.imageView = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                removeFromParent(holder.itemView);
            }
            holders.clear();
        }
    }

    /**
     * Posted so the jump to the first row runs after the pending adapter change has been handled.
     */
    public void scrollListToTop() {
        if (actionListView == null) {
            return;
        }
        try {
            actionListView.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            actionListView.scrollToPosition(0);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds ImageEntry items to rows that show the title and a slideshow of entry.info; tapping a
     * row opens MyTrainingDetailsActivity with entry.count as an extra.
     */
    class ExerciseAdapter
            extends RecyclerView.Adapter<ActionViewHolder> {

        private Context context;
        private List<ImageEntry> items;
        private Drawable background;

        public ExerciseAdapter(Context context, List<ImageEntry> items) {
            this.context = context;
            this.items = items;
            // One drawable instance serves as the background of every row's image container.
            this.background = getResources().getDrawable(R.drawable.cp_action_intro_list_bg);
        }

        /**
         * Replaces the list with a new ArrayList of the given entries and redraws every row; a
         * null list throws inside the try, which is only logged, and the old items stay.
         */
        public void updateItems(List<ImageEntry> infos) {
            try {
                items = new ArrayList<>(infos);
                Collections.copy(items, infos);

                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(ActionViewHolder holder, int position) {
            // Positions past the end hide the content and clear the background and click listener,
            // so the row shows nothing from an earlier bind.
            if (position >= items.size()) {
                holder.iconView.setVisibility(View.GONE);
                holder.nameView.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.GONE);

                // The cast needs the image view's parent in the row layout to be a LinearLayout.
                LinearLayout parent = (LinearLayout) holder
                        .imageView
                        .getParent();
                if (parent != null) {
                    parent.setBackground(null);
                }

                holder.rootView.setOnClickListener(null);
            } else {
                // Visibility is restored because a reused holder may have been hidden by the
                // branch above.
                holder.iconView.setVisibility(View.VISIBLE);
                holder.nameView.setVisibility(View.VISIBLE);
                holder.imageView.setVisibility(View.VISIBLE);

                LinearLayout parent = (LinearLayout) holder
                        .imageView
                        .getParent();
                if (parent != null && background != null) {
                    parent.setBackground(background);
                }

                final ImageEntry entry = items.get(position);
                // A null entry leaves the title, image and click listener from the holder's
                // earlier bind in place.
                if (entry == null) {
                    return;
                }

                String title = entry.title;

                holder.nameView.setText(title);
                // 设置图片
                if (holder.imageLoader != null && entry.info != null) {
                    // Points the holder's own slideshow at this entry's frames and starts it, then
                    // applies pause(false) as onResume does.
                    holder.imageLoader.setFrameSource(entry.info);
                    holder.imageLoader.start();
                    holder.imageLoader.pause(false);
                }

                holder.rootView.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The detail screen receives this activity through a static field
                                // set just before it starts.
                                MyTrainingDetailsActivity.allExerciseActivity = CPAllExerciseActivity.this;

                                Intent customPlanActivityIntent = new Intent(
                                        CPAllExerciseActivity.this,
                                        MyTrainingDetailsActivity.class);
                                // entry.count goes to the detail screen under a decoded extra key.
                                customPlanActivityIntent.putExtra(
                                        StringDecoder.decode("", ""),
                                        entry.count);
                                startActivity(customPlanActivityIntent);
                            }
                        }
                );
            }
        }

        @Override
        public ActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            ActionViewHolder holder = new ActionViewHolder(
                    LayoutInflater
                            .from(context)
                            .inflate(
                                    R.layout.cp_lw_item_allexercise,
                                    parent, false
                            )
            );
            // Kept so releaseResources can clear this holder when the page is destroyed.
            holders.add(holder);
            return holder;
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the item id.
            return position;
        }
    }

    /**
     * Finds the name, image and icon views and gives each row its own ImageSlideshow, which draws
     * into the image view at the activity's image size and is added to imageLoaders as soon as the
     * holder is built.
     */
    class ActionViewHolder
            extends RecyclerView.ViewHolder {

        public ImageSlideshow imageLoader;
        public View rootView;
        public ImageView iconView;
        private ImageView imageView;
        private TextView nameView;

        public ActionViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            nameView = itemView.findViewById(R.id.tv_action_name);
            imageView = itemView.findViewById(R.id.tv_action_image);
            iconView = itemView.findViewById(R.id.icon_iv);

            imageLoader = new ImageSlideshow(
                    CPAllExerciseActivity.this,
                    imageView,
                    imageWidth, imageHeight,
                    StringDecoder.decode("", ""));
            imageLoaders.add(imageLoader);
        }
    }
}
