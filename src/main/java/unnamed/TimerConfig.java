package unnamed;

import android.content.Context;

// The reminder actions: schedule the saved reminders, ring one, snooze, stop.
public class TimerConfig {
    // How long a snooze lasts.
    public static long primaryInterval = 15 * 60 * 1000L;
    // How late a reminder may still ring.
    public static long secondaryInterval = 30 * 60 * 1000L;

    private final Context context;

    public TimerConfig(Context context) {
        this.context = context;
    }

    public void init() {
        ReminderScheduler.getInstance().schedule(context);
    }

    // A reminder is due: show it and schedule the next ones.
    public void update() {
        ReminderNotifier.show(context);
        ReminderScheduler.getInstance().schedule(context);
    }

    public void reset() {
        stop();
        init();
    }

    // Snooze: one reminder after primaryInterval.
    public void start() {
        ReminderScheduler.getInstance().scheduleAt(context, ReminderScheduler.SNOOZE_JOB_ID,
                System.currentTimeMillis() + primaryInterval, context.getPackageName() + ".snooze");
    }

    public void stop() {
        ReminderScheduler.getInstance().cancel(context, ReminderScheduler.SNOOZE_JOB_ID);
    }
}
