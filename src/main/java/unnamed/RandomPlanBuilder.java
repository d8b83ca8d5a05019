/*
 * Builds a random exercise plan from every item ShortcutRegistry loads. The items are shuffled,
 * the first few are taken, and each becomes an ImageEntry whose width holds seconds or reps, set
 * by the level and by whether the item is timed.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A random plan: beginner (level 0) takes 6 exercises at 20 s or 10 reps, advanced (level 1)
 * 10 exercises at 30 s or 16 reps.
 */
public class RandomPlanBuilder {

    public static ArrayList<ImageEntry> build(Context context, int level) {
        List<ShortcutItem> items = new ArrayList<>(ShortcutRegistry.loadItemMap(context).values());
        Collections.shuffle(items);
        // Any level other than 0 takes 10 exercises; with fewer items the plan shrinks, so 4
        // loaded items give a plan of 4.
        int size = Math.min(items.size(), level == 0 ? 6 : 10);
        ArrayList<ImageEntry> plan = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ShortcutItem item = items.get(i);
            ImageEntry entry = new ImageEntry();
            entry.count = item.id;
            entry.title = item.title;
            entry.url = item.url;
            // An item is timed only when its url is exactly "s"; for example, level 0 gives a
            // timed item 20 and an untimed one 10.
            boolean timed = TextUtils.equals("s", item.url);
            entry.width = level == 0 ? (timed ? 20 : 10) : (timed ? 30 : 16);
            entry.info = ShortcutRegistry.getInfo(context, item.id);
            plan.add(entry);
        }
        return plan;
    }
}
