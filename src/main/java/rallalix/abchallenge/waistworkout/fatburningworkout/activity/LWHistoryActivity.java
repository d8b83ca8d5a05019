/*
 * Shows workout history as a list loaded in pages of five. setupScreen marks a stored flag, loads
 * the first page and puts a header item above it. A scroll listener then adds the next page each
 * time the list reaches its end. footerItem holds the last FooterItem from the most recent batch
 * and is passed back to HistoryLoader with every load. Back and up both log an event, open the
 * index screen with the extra value 2 and finish.
 */
package rallalix.abchallenge.waistworkout.fatburningworkout.activity;

import rallalix.abchallenge.waistworkout.fatburningworkout.LWIndexActivity;
import rallalix.abchallenge.waistworkout.fatburningworkout.R;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylalor.thirtydaylib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsLogger;
import unnamed.FooterItem;
import unnamed.HistoryAdapter;
import unnamed.HistoryItem;
import unnamed.HistoryLoader;
import unnamed.Prefs;
import unnamed.StringDecoder;

public class LWHistoryActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private final int pageSize = 5;
    private HistoryAdapter adapter;
    /**
     * Counts pages loaded after the first; the number of items to skip is pageIndex * pageSize, so
     * the third page skips 10.
     */
    private int pageIndex = 0;
    private ArrayList<HistoryItem> items = new ArrayList<>();
    /**
     * Updated by findFooter after each load and handed back to HistoryLoader on the next one.
     */
    private FooterItem footerItem;

    private void setupList() {
        adapter = new HistoryAdapter(this, items);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Loads the next page once the list is scrolled to its end
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll event at the bottom advances the page, even when the previous batch
                // was empty; for example, the first time gives pageIndex 1 and skips 5.
                if (isAtBottom(recyclerView)) {
                    pageIndex++;
                    int skip = pageIndex * pageSize;
                    List<HistoryItem> newItems = HistoryLoader.load(LWHistoryActivity.this, footerItem, skip, pageSize);
                    findFooter(newItems);
                    // A null or empty batch leaves the list and the adapter unchanged.
                    if (newItems != null && newItems.size() > 0) {
                        items.addAll(newItems);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    private void goToIndex() {
        Intent intent = new Intent(LWHistoryActivity.this, LWIndexActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), 2);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The same event is logged for back and up before leaving for the index screen.
            AnalyticsLogger.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            goToIndex();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lw_history;
    }

    @Override
    public void initViews() {
        recyclerView = findViewById(R.id.lw_history_list);
    }

    @Override
    public String getScreenName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void updateActionBarTitle() {
        getSupportActionBar().setTitle(getResources().getString(R.string.lw_menu_history));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            AnalyticsLogger.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            goToIndex();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Bottom means the visible extent plus the offset reaches the range; for example, extent 800,
     * offset 1200 and range 2000 gives true. It is also true when the content is shorter than the
     * view.
     */
    private boolean isAtBottom(RecyclerView recyclerView) {
        if (recyclerView == null)
            return false;

        int scrollY = recyclerView.computeVerticalScrollExtent();
        if (scrollY + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        else
            return false;
    }

    private void findFooter(List<HistoryItem> items) {
        if (items == null || items.size() <= 0)
            return;

        // Scans from the end, so the last FooterItem in the batch wins; a batch without one keeps
        // the previous footerItem.
        for (int i = items.size() - 1; i >= 0; i--) {
            HistoryItem item = items.get(i);
            if (item instanceof FooterItem) {
                footerItem = (FooterItem) item;
                return;
            }
        }
    }

    @Override
    public void setupScreen() {
        // Writes true under this key every time the screen is set up.
        Prefs.setBoolean(this, StringDecoder.decode("", ""), true);

        // The first load passes pageIndex, which is 0 here, as the skip count, matching 0 *
        // pageSize.
        List<HistoryItem> newItems = HistoryLoader.load(this, footerItem, pageIndex, pageSize);
        findFooter(newItems);

        // The header row is a FooterItem with view type 0 at position 0; it is added after
        // findFooter, so footerItem only ever comes from loaded batches.
        HistoryItem top = new FooterItem();
        top.setViewType(0);
        items.add(top);

        items.addAll(newItems);

        setupList();
    }
}
