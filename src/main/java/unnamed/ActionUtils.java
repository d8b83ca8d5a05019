/*
 * Stores the chosen plan and the current day in Prefs, and keeps each day's best completion
 * percent in one JSON object saved as a string under KEY_PROGRESS, with keys of the form
 * "level_day". The level comes from the stored plan type, so getLevel, getCategoryKey and the
 * progress keys all follow whatever plan is stored at the time. The rest are small helpers: time
 * text, text views, asset reading, opening video links, and an exercise's frame paths and video
 * link.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;

public class ActionUtils {
    public static final String KEY_PLAN_TYPE = "plan_type";
    public static final String KEY_DAY = "current_day";
    public static final String KEY_PROGRESS = "exercise_progress";

    /**
     * One shared generator for randomIndex.
     */
    private static final Random random = new Random();

    public static int getPlanType(Context context) {
        return Prefs.getInt(context, KEY_PLAN_TYPE, 0);
    }

    public static void selectPlan(Context context, int planType) {
        Prefs.putInt(context, KEY_PLAN_TYPE, planType);
    }

    // Choosing a plan through this setter starts it over.
    public static void setPlanType(Context context, int planType) {
        // The plan must be stored first, because getLevel reads it; the prefix is therefore the
        // new plan's level, e.g. plan 1 gives "200_", which clears keys like "200_3" and leaves
        // "100_3".
        selectPlan(context, planType);
        String prefix = getLevel(context) + "_";
        try {
            // With nothing saved, the text is "{}"; a parse or save failure is caught below, so
            // the stored progress stays as it was.
            JSONObject progress = new JSONObject(Prefs.getString(context, KEY_PROGRESS, "{}"));
            Iterator<String> keys = progress.keys();
            while (keys.hasNext()) {
                if (keys.next().startsWith(prefix)) {
                    keys.remove();
                }
            }
            Prefs.putString(context, KEY_PROGRESS, progress.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getLevel(Context context) {
        // Plan type 0 gives level 100, 1 gives 200, 2 gives 300.
        return (getPlanType(context) + 1) * 100;
    }

    public static int getDay(Context context) {
        return Prefs.getInt(context, KEY_DAY, 0);
    }

    public static void setDay(Context context, int day) {
        Prefs.putInt(context, KEY_DAY, day);
    }

    public static String getCategoryKey(Context context) {
        // For example, plan type 1 gives "last_day_200".
        return "last_day_" + getLevel(context);
    }

    public static void saveRecord(Context context, int level, int day, int recordLevel, int percent) {
        try {
            JSONObject progress = new JSONObject(Prefs.getString(context, KEY_PROGRESS, "{}"));
            // For example, level 100 and day 4 give the key "100_4".
            String key = level + "_" + day;
            // Keeps only the best percent: a stored 60 and a new 40 leave 60, and a missing key
            // counts as 0.
            progress.put(key, Math.max(progress.optInt(key, 0), percent));
            Prefs.putString(context, KEY_PROGRESS, progress.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void markCompleted(Context context) {
        // Records 100 percent for the stored level and day.
        saveRecord(context, getLevel(context), getDay(context), 1000, 100);
    }

    public static String formatTime(int millis) {
        // Integer division drops the leftover milliseconds: 125500 ms gives 125 s, shown as
        // "02:05". Minutes are not capped, so 6000000 ms shows as "100:00".
        int seconds = millis / 1000;
        return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatTime(Context context, int millis) {
        return formatTime(millis);
    }

    public static String getDayTitle(Context context, int index) {
        // The index counts from zero and is shown counting from one: index 0 gives the day string
        // followed by " 1".
        return context.getString(R.string.day) + " " + (index + 1);
    }

    public static void setText(TextView textView, String text) {
        if (textView != null) {
            // A null text is shown as empty rather than passed on.
            textView.setText(text == null ? "" : text);
        }
    }

    public static void setTextOrHide(TextView textView, String text) {
        if (textView != null) {
            textView.setText(text);
            // Null or empty text sets the view to GONE, so it takes no space; any other text makes
            // it VISIBLE.
            textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    public static void openVideo(Context context, int actionId, String url) {
        // Without a link nothing is opened.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets the view be started from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int randomIndex(int size) {
        // nextInt throws for a size of 0 or less, so such sizes return 0 instead.
        return size > 0 ? random.nextInt(size) : 0;
    }

    public static String loadText(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded as UTF-8; a missing asset or a read error gives "" instead.
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static Bitmap loadBitmap(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            // decodeStream gives null for data it cannot decode, and a missing asset also ends in
            // null.
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static ArrayList<String> getWorkoutImages(Context context, int actionId) {
        ArrayList<String> paths = new ArrayList<>();
        ItemList frames = ActionDataLoader.loadFrames(context, actionId);
        // When no frames are found, the list comes back empty.
        for (int i = 0; frames != null && i < frames.getCount(); i++) {
            paths.add(frames.getItem(i).getAssetPath());
        }
        return paths;
    }

    // The exercise's video link (the player's video buttons show and open it).
    public static String getVideoUrl(Context context, int actionId) {
        // The exercises map is looked up by actionId, and an unknown id gives "".
        ExerciseInfo info = ExerciseRepository.getInstance(context).exercises.get(actionId);
        return info == null ? "" : info.videoUrl;
    }
}
