/*
 * Checks, under Robolectric, the events that AnalyticsLogger and EventLogger pass on, by reading
 * back the message Firebase Analytics writes to the log under the FA tag. Each assertion follows
 * the logging call it checks, so lastEvent reads the message that call produced.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

// Every analytics name reaches Firebase with its event; names are cut to 40 characters, values to 100.
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Takes the newest FA-tagged log entry. An empty log makes get(-1) throw, so the test fails
     * instead of reading an older message.
     */
    private static String lastEvent() {
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("FA");
        return items.get(items.size() - 1).msg;
    }

    @Test
    public void eventsArriveWithTheirNames() {
        AnalyticsLogger.logEvent(context, "声音弹窗", "voice", "true");
        assertTrue(lastEvent().startsWith("Logging event: name=声音弹窗, params={"));
        // Parameter order inside the braces is not asserted, so the action and label are each
        // checked with contains.
        assertTrue(lastEvent().contains("action=voice") && lastEvent().contains("label=true"));
        AnalyticsLogger.log(context, "action_sound", "coach true");
        assertEquals("Logging event: name=action_sound, params={value=coach true}", lastEvent());
        EventLogger.log(context, "settings_row");
        assertTrue(lastEvent().startsWith("Logging event: name=settings_row,"));
    }

    @Test
    public void longNamesAndValuesAreCut() {
        StringBuilder name = new StringBuilder();
        StringBuilder value = new StringBuilder();
        // 120 characters exceed both limits, so the name must keep only its first 40 and the value
        // its first 100.
        for (int i = 0; i < 120; i++) {
            name.append('n');
            value.append('v');
        }
        AnalyticsLogger.log(context, name.toString(), value.toString());
        assertEquals("Logging event: name=" + name.substring(0, 40) + ", params={value=" + value.substring(0, 100) + "}", lastEvent());
    }
}
