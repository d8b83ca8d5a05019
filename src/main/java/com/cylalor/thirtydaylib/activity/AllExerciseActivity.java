/*
 * Lists every action in ExerciseRepository sorted by actionId and opens ActionPreviewActivity at
 * the tapped row's index. The sorted list lives in the static exercises field, which the preview
 * screen reads directly, so the row index and the preview's index point into the same list.
 * setupScreen builds that list on a background thread, toasts any ConfigFlags.actionIds absent
 * from it, and then messages the handler, which rebuilds the adapter on the main thread. An
 * adapter over the previous list contents is set at once, before the thread finishes.
 */
package com.cylalor.thirtydaylib.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.cylalor.thirtydaylib.R;
import com.cylalor.thirtydaylib.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import unnamed.ActionListVo;
import unnamed.ConfigFlags;
import unnamed.ExerciseRepository;
import unnamed.ItemAdapter;
import unnamed.ViewHolder;

public class AllExerciseActivity extends BaseActivity {

    /**
     * Shared with ActionPreviewActivity; the loader thread replaces the whole reference rather
     * than changing the old list.
     */
    public static ArrayList<ActionListVo> exercises = new ArrayList<>();
    private ListView listView;

    private LinearLayout emptyView;

    @Override
    public void initViews() {
        listView = findViewById(R.id.listView);
        emptyView = findViewById(R.id.empty_view);
    }


    /**
     * Created while the activity is being constructed on the main thread, so handleMessage runs
     * there. It rebuilds the adapter because the old adapter still holds the previous list
     * reference.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setupAdapter();
        }
    };

    private ItemAdapter<ActionListVo> adapter;

    @Override
    public void setupScreen() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                exercises = loadExercises(AllExerciseActivity.this);
                String lost = "";
                // Collects each configured id with no loaded entry; missing ids 3 and 7 give the
                // long toast text "3,7,", trailing comma included.
                for (int id : ConfigFlags.actionIds) {
                    boolean found = false;
                    for (ActionListVo a : exercises) {
                        if (a.actionId == id) {
                            found = true;
                        }
                    }
                    if (!found) {
                        lost = lost + id + ",";
                    }
                }
                if (!TextUtils.isEmpty(lost)) {
                    String message = lost;
                    // The toast is posted to the UI thread because this code runs on the
                    // background thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(AllExerciseActivity.this, message, Toast.LENGTH_LONG).show();
                        }
                    });
                }
                handler.sendEmptyMessage(0);
            }
        }).start();
        // Shows the current list right away; while it is empty the ListView displays emptyView
        // instead.
        setupAdapter();
    }

    private void setupAdapter() {
        adapter = new ItemAdapter<ActionListVo>(AllExerciseActivity.this, exercises, R.layout.item_preview) {
            @Override
            public void bindView(ViewHolder viewHolder, ActionListVo data, int position) {
                if (data == null) {
                    return;
                }

                viewHolder.setText(R.id.name, data.actionId + "_" + data.name);
            }
        };
        listView.setEmptyView(emptyView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(AllExerciseActivity.this, ActionPreviewActivity.class);
                // The row position is an index into the sorted exercises list, which
                // ActionPreviewActivity reads back from the same static field.
                intent.putExtra("pos", position);
                startActivity(intent);
            }
        });
    }

    public static ArrayList<ActionListVo> loadExercises(Context context) {
        Map<Integer, ActionListVo> data = ExerciseRepository.getInstance(context).actionMap;
        ArrayList<ActionListVo> list = new ArrayList<>();
        for (Integer id : data.keySet()) {
            list.add(data.get(id));
        }
        return sortById(list);
    }

    /**
     * Sorts ascending by actionId: ids are copied into an int array and sorted, and each entry is
     * then looked up by id, so ids 5, 2, 9 come out as 2, 5, 9. A null entry leaves 0 in the
     * array, adding whatever is stored under id 0 (possibly null) at the front. Two entries
     * sharing an id keep only the later one in the map, and that entry then appears twice.
     */
    private static ArrayList<ActionListVo> sortById(ArrayList<ActionListVo> list) {
        ArrayList<ActionListVo> data_sort = new ArrayList<>();
        HashMap<Integer, ActionListVo> data = new HashMap<>();
        int[] index_data = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ActionListVo icData = list.get(i);
            if (icData != null) {
                data.put(icData.actionId, icData);
                index_data[i] = icData.actionId;
            }
        }
        Arrays.sort(index_data);
        for (int index = 0; index < index_data.length; index++) {
            data_sort.add(data.get(index_data[index]));
        }
        return data_sort;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_list;
    }

    @Override
    public String getScreenName() {
        return "AllExerciseActivity";
    }

    @Override
    public void updateActionBarTitle() {

    }
}
