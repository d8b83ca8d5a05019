/*
 * Turns the reminders that ReminderStore holds into JobScheduler jobs run by ReminderJobService.
 * schedule() first cancels the pending reminder jobs from FIRST_REMINDER_JOB_ID upward. It then
 * gives each alarm that has a positive next time a job whose id is FIRST_REMINDER_JOB_ID plus the
 * alarm's list index. scheduleAt() accepts any id, such as SNOOZE_JOB_ID.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import java.util.List;

import rallalix.abchallenge.waistworkout.fatburningworkout.service.ReminderJobService;

// Schedules the saved reminders (and the snooze) as ReminderJobService jobs, each at its next time.
public class ReminderScheduler {
    public static final int SNOOZE_JOB_ID = 7100;
    private static final int FIRST_REMINDER_JOB_ID = 7101;

    private static ReminderScheduler instance;

    public static synchronized ReminderScheduler getInstance() {
        if (instance == null) {
            instance = new ReminderScheduler();
        }
        return instance;
    }

    public String getReminderText(Context context) {
        return ReminderStore.getInstance().getReminderText(context);
    }

    public void schedule(Context context) {
        // Clearing first means a shortened list leaves no stale jobs behind; ids from 7101 up are
        // cancelled, while a job at 7100 stays.
        cancel(context, FIRST_REMINDER_JOB_ID);
        List<AlarmConfig> alarms = ReminderStore.getInstance().getAlarms(context);
        long now = System.currentTimeMillis();
        for (int i = 0; i < alarms.size(); i++) {
            long time = alarms.get(i).nextTime(now);
            // An alarm whose nextTime() is not positive gets no job, but it still uses up its
            // index, so the job ids can have gaps.
            if (time > 0) {
                scheduleAt(context, FIRST_REMINDER_JOB_ID + i, time, context.getPackageName() + ".reminder");
            }
        }
    }

    public void scheduleAt(Context context, int jobId, long time, String action) {
        PersistableBundle extras = new PersistableBundle();
        extras.putString(StringDecoder.decode("", ""), action);
        // A time already past gives a delay of 0, so the job may run at once. The deadline lets
        // the system run it up to TimerConfig.secondaryInterval ms later.
        long delay = Math.max(0, time - System.currentTimeMillis());
        // Persisted jobs survive a reboot, and scheduling an id that already has a pending job
        // replaces that job.
        JobInfo job = new JobInfo.Builder(jobId, new ComponentName(context, ReminderJobService.class))
                .setMinimumLatency(delay)
                .setOverrideDeadline(delay + TimerConfig.secondaryInterval)
                .setPersisted(true)
                .setExtras(extras)
                .build();
        getJobScheduler(context).schedule(job);
    }

    // Cancels the reminder jobs whose id is at least fromId (SNOOZE_JOB_ID: all of them).
    public void cancel(Context context, int fromId) {
        JobScheduler scheduler = getJobScheduler(context);
        String service = ReminderJobService.class.getName();
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            // Checking the service class leaves the app's other jobs untouched, even when their
            // ids fall in range.
            if (job.getId() >= fromId && service.equals(job.getService().getClassName())) {
                scheduler.cancel(job.getId());
            }
        }
    }

    private static JobScheduler getJobScheduler(Context context) {
        return (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }
}
