/*
 * Saves weight records on three days and checks that each day keeps one record in pounds, where
 * zeros given in an update leave the stored values alone. Today's record gets its extra value 170
 * first while its weight stays 0. A later save of 176.4 fills in the weight and keeps 170. The
 * update of two days back with zeros keeps 180 and 175. Records come back oldest first, and the
 * latest weight 176.4 lb converts with unit 1 to 80.0 kg.
 */
package unnamed;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** The weight records the progress tab and the chart read: one a day, kept in pounds. */
@RunWith(RobolectricTestRunner.class)
public class WeightRecordsTest {
    private static final long DAY = 24 * 3600 * 1000L;

    @Test
    public void oneRecordADayKeepsWhatIsNotGivenAgain() {
        Context context = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        WeightRecords.updateRecord(context, now - 2 * DAY, 180, 175);
        WeightRecords.saveWeight(context, now - 5 * DAY, 190);
        WeightRecords.updateRecord(context, now, 0, 170);
        assertEquals(0, WeightRecords.getWeight(context, TimeUtils.getDayStart(now)), 0);
        // A second later is still today unless the test runs just before midnight.
        WeightRecords.saveWeight(context, now + 1000, 176.4);
        WeightRecords.updateRecord(context, now - 2 * DAY, 0, 0);

        List<WeightEntry> list = WeightRecords.getRecords(context, now - 10 * DAY, now + DAY);
        assertEquals(3, list.size());
        assertEquals(190, list.get(0).weight, 0);
        assertEquals(180, list.get(1).weight, 0);
        assertEquals(175, list.get(1).extra, 0);
        assertEquals(176.4, list.get(2).weight, 0);
        assertEquals(170, list.get(2).extra, 0);
        assertEquals(176.4, WeightRecords.getLatestWeight(context), 0);
        assertEquals(80.0, WeightUnits.convert(WeightRecords.getLatestWeight(context), 1), 0.05);
    }
}
