/*
 * Checks that LinearLayoutForListView inflates one child per adapter item, shows or hides its
 * empty view by item count, and reports a tapped row's item and position to its listener; a second
 * setAdapter replaces the earlier rows.
 */
package rallalix.abchallenge.waistworkout.fatburningworkout.views;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LinearLayoutForListViewTest {

    @Test
    public void inflatesEveryRowAndReportsTheTappedItem() {
        // Built from code, with no attribute set.
        LinearLayoutForListView list = new LinearLayoutForListView(RuntimeEnvironment.getApplication(), null);
        View empty = new View(RuntimeEnvironment.getApplication());
        list.setEmptyView(empty);
        List<Object> clicked = new ArrayList<>();
        // Records each click as item@position, so the list holds both values and the order of the
        // clicks.
        list.setOnItemClickListener((view, item, position) -> clicked.add(item + "@" + position));

        list.setAdapter(new ArrayAdapter<>(RuntimeEnvironment.getApplication(),
                android.R.layout.simple_list_item_1, Arrays.asList("squat", "plank")));
        assertEquals(2, list.getChildCount());
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals("plank", ((TextView) list.getChildAt(1)).getText().toString());
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList("plank@1"), clicked);

        list.setAdapter(new ArrayAdapter<>(RuntimeEnvironment.getApplication(),
                android.R.layout.simple_list_item_1, new ArrayList<String>()));
        // The empty adapter leaves no children from the previous one and makes the empty view
        // visible.
        assertEquals(0, list.getChildCount());
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
