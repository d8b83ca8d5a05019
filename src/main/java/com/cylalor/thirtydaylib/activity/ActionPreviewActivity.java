/*
 * Shows one action at a time from the list held in AllExerciseActivity.exercises, starting at the
 * index passed as the "pos" intent extra or restored from saved state. setupScreen picks the
 * current entry, and showCurrent then replaces the frame player, sets the title and info text,
 * shows or hides the video button and rebuilds the tip rows through refreshTips. The previous and
 * next buttons, and horizontal flings on the preview image, move position by one and clamp it at
 * both ends of the list. onDestroy clears Glide's memory cache, recycles cached bitmaps and
 * releases the player.
 */
package com.cylalor.thirtydaylib.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cylalor.thirtydaylib.R;
import com.cylalor.thirtydaylib.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import unnamed.ActionDataLoader;
import unnamed.ActionListVo;
import unnamed.ActionUtils;
import unnamed.ActivityInitializer;
import unnamed.ActivitySetupHelper;
import unnamed.TtsSpeaker;
import unnamed.DensityUtils;
import unnamed.Exercise;
import unnamed.ExerciseRepository;
import unnamed.ImagePlayer;

public class ActionPreviewActivity extends BaseActivity {

    private boolean destroyed = false;
    private GestureDetector gestureDetector;

    private int position;

    /**
     * Passes every touch on the preview image to the gesture detector and consumes it by returning
     * true, so the detector sees each gesture from down to up and can report flings; setupScreen
     * creates the detector before it installs this listener.
     */
    class PreviewTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            gestureDetector.onTouchEvent(event);
            return true;
        }

    }

    private ImageView previewImage;

    private TextView titleView;

    private TextView subtitleView;

    private LinearLayout videoButton;

    private ImagePlayer imagePlayer;

    private boolean restored;

    private ActionListVo current;

    private ScrollView scrollView;
    private LinearLayout actionsContainer;

    private int offset = 0;


    private ArrayList<ActionListVo> exercises = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A non-null bundle means the activity is being recreated, so the saved index is kept and
        // restored tells setupScreen not to overwrite it from the intent.
        if (savedInstanceState != null) {
            restored = true;
            position = savedInstanceState.getInt("pos");
        }
        super.onCreate(savedInstanceState);
        ActivityInitializer.init(this);
        ActivitySetupHelper.setup(this);
        initViews();
        setupScreen();
    }

    private HashMap<String, Bitmap> bitmapCache = new HashMap<>();

    /**
     * Recycles each non-null bitmap in bitmapCache while holding the activity's lock, then empties
     * the map; any exception is printed and swallowed, so onDestroy still reaches super.onDestroy.
     */
    private void recycleBitmaps() {
        try {
            synchronized (ActionPreviewActivity.this) {
                Iterator<String> keys = bitmapCache.keySet().iterator();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Bitmap bitmap = bitmapCache.get(key);
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                }
                bitmapCache.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        Glide.get(this).clearMemory();
        recycleBitmaps();
        if (imagePlayer != null) {
            imagePlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void initViews() {
        titleView = findViewById(R.id.tv_title);
        subtitleView = findViewById(R.id.tv_subtitle);
        previewImage = findViewById(R.id.preview_image);
        videoButton = findViewById(R.id.btn_video);
        scrollView = findViewById(R.id.scroll_View);
        actionsContainer = findViewById(R.id.ly_action_container);
    }

    private int limit = 1000;

    @Override
    public void setupScreen() {
        // Takes the same list instance that the list screen built, so position indexes exactly the
        // rows that were tapped there; if that static list is empty, current stays null and
        // showCurrent, refreshTips and the video button all do nothing.
        exercises = AllExerciseActivity.exercises;

        if (!restored) {
            // Only a fresh launch reads the intent extra, which defaults to index 0.
            position = getIntent().getIntExtra("pos", 0);
        }

        setupGestures();
        if (exercises.size() > 0) {
            // position is taken to be a valid index into the shared list here.
            current = exercises.get(position);
        }
        showCurrent();

        videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (current == null) {
                    return;
                }
                ActionUtils.openVideo(ActionPreviewActivity.this, current.actionId, current.videoUrl);
            }
        });

        previewImage.setOnTouchListener(new PreviewTouchListener());

        findViewById(R.id.ly_pre).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPrevious();
            }
        });

        findViewById(R.id.ly_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNext();
            }
        });

        refreshTips();
    }

    /**
     * Rebuilds the tips area from scratch so that switching actions does not append to the old
     * rows. It inflates one row for each Exercise the repository returns for current.actionId, and
     * each row's button speaks that exercise's title through TtsSpeaker. The local exercises list
     * shadows the field.
     */
    private void refreshTips() {
        actionsContainer.removeAllViews();
        if (current == null) {
            return;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        ArrayList<Exercise> exercises = ExerciseRepository.getInstance(this).getExercises(current.actionId);
        for (final Exercise exercise : exercises) {
            View view = layoutInflater.inflate(R.layout.view_exercise_item, null);
            TextView textView = view.findViewById(R.id.textView2);
            textView.setText(exercise.getTitle());
            Button btn = view.findViewById(R.id.ad_button);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TtsSpeaker.getInstance().speak(ActionPreviewActivity.this, exercise.getTitle(), true);
                }
            });
            actionsContainer.addView(view);
        }
    }

    /**
     * Steps back one entry. At index 0 the position goes to -1, is reset to 0 and a "No more"
     * toast shows, with nothing redrawn; otherwise the old player is paused and showCurrent draws
     * the new entry.
     */
    private void showPrevious() {
        position--;
        if (position < 0) {
            position = 0;
            Toast.makeText(ActionPreviewActivity.this, "No more", Toast.LENGTH_SHORT).show();
        } else {
            current = exercises.get(position);
            imagePlayer.setPaused(true);
            showCurrent();
        }
    }

    /**
     * Steps forward one entry. With 5 entries at index 4 the position goes to 5, which is past
     * size - 1 = 4, so it is reset to 4 and "No more" is shown instead of redrawing.
     */
    private void showNext() {
        position++;
        if (position > exercises.size() - 1) {
            position = exercises.size() - 1;
            Toast.makeText(ActionPreviewActivity.this, "No more", Toast.LENGTH_SHORT).show();
        } else {
            current = exercises.get(position);
            imagePlayer.setPaused(true);
            showCurrent();
        }
    }

    /**
     * Stops the previous player before replacing it, so only one animation drives previewImage at
     * a time. Frames for current.actionId are played in a square one third of the screen width on
     * each side: a 1080 px wide screen gives 360 by 360. Video button visibility follows the
     * repository's entry for the action, while the click handler uses current.videoUrl.
     */
    private void showCurrent() {
        if (current == null) {
            return;
        }
        if (imagePlayer != null) {
            imagePlayer.stop(false);
        }
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        imagePlayer = new ImagePlayer(this, previewImage, ActionDataLoader.loadFrames(ActionPreviewActivity.this, current.actionId), screenWidth / 3, screenWidth / 3);
        imagePlayer.setAutoPlay(true);
        imagePlayer.start();

        imagePlayer.setPaused(false);

        // The title joins id and name, so id 12 with name "Squats" shows "12_Squats", the same
        // text as the row in the list screen.
        String workoutName = current.actionId + "_" + current.name;
        ActionUtils.setText(titleView, workoutName);
        String workoutInfo = current.info;
        ActionUtils.setText(subtitleView, workoutInfo);

        ActionListVo actionListVo = ExerciseRepository.getInstance(this).actionMap.get(current.actionId);
        // With no repository entry for this id, the method returns here and skips the video
        // button, the action bar title and the tips refresh.
        if (actionListVo == null) {
            return;
        }
        if (TextUtils.isEmpty(actionListVo.videoUrl)) {
            videoButton.setVisibility(View.GONE);
        } else {
            videoButton.setVisibility(View.VISIBLE);
        }


        updateActionBarTitle();
        refreshTips();
    }

    /**
     * Horizontal flings change the action: right to left goes to the next one, left to right to
     * the previous one. Both need a horizontal speed above minVelocity and a vertical travel of at
     * most maxOffsetDp (at density 3, 100 dp is 300 px).
     */
    private void setupGestures() {
        gestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {

            private float minVelocity = 50;
            private float maxOffsetDp = 100;

            // Returning true on down lets the detector keep tracking the gesture; otherwise
            // onFling would never be reported.
            @Override
            public boolean onDown(MotionEvent motionEvent) {
                return true;
            }

            @Override
            public void onShowPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Rejects flings whose vertical travel exceeds maxOffsetDp converted to pixels, so
                // mostly vertical swipes do not change the action.
                if (Math.abs(e1.getY() - e2.getY()) > DensityUtils.dp2px(ActionPreviewActivity.this, maxOffsetDp)) {
                    return false;
                }
                // The finger moving from right to left (start x greater than end x) means next,
                // and the opposite direction means previous; both need a horizontal speed above
                // minVelocity.
                if (e1.getX() > e2.getX() && Math.abs(velocityX) > minVelocity) {
                    showNext();
                }

                if (e1.getX() < e2.getX() && Math.abs(velocityX) > minVelocity) {
                    showPrevious();
                }

                // The fling is reported as handled even when its speed was too low to change the
                // action.
                return true;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow, enabled in updateActionBarTitle, closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the index so that onCreate can restore it when the activity is recreated.
        outState.putInt("pos", position);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    public String getScreenName() {
        return "";
    }

    @Override
    public void updateActionBarTitle() {
        // Called from showCurrent after each change of action; it does nothing while there is no
        // current entry.
        if (current == null) {
            return;
        }
        String name = current.name;
        getSupportActionBar().setTitle(name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
