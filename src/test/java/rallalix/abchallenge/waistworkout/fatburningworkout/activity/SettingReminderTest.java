/*
 * Drives the reminder screen as a user would: the add button's TimePickerDialog sets the time, and
 * the days dialog narrows the reminder to a single weekday. Each test then reads what the app left
 * in the Robolectric-shadowed JobScheduler and NotificationManager, and runs ReminderJobService by
 * hand with the pending job's id and extras. The checks cover keeping the reminder on a new
 * screen, the job's delay, the notification and its two intents, switching off and deleting, a
 * time already past today, and the premium flag.
 */
package rallalix.abchallenge.waistworkout.fatburningworkout.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import rallalix.abchallenge.waistworkout.fatburningworkout.LWIndexActivity;
import rallalix.abchallenge.waistworkout.fatburningworkout.R;
import rallalix.abchallenge.waistworkout.fatburningworkout.service.ReminderJobService;
import unnamed.AppSettings;
import unnamed.MainTabs;
import unnamed.NotificationHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingReminderTest {
    private Application app;
    private JobScheduler jobs;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        jobs = app.getSystemService(JobScheduler.class);
        notifications = app.getSystemService(NotificationManager.class);
    }

    // Opened from the settings tab: SettingsFragment's intent.
    private ActivityController<SettingReminder> open() {
        // setup() takes the new screen through create, start and resume, so its list is filled
        // from what was stored before.
        return Robolectric.buildActivity(SettingReminder.class, new Intent(app, SettingReminder.class)).setup();
    }

    // The way a user gets there: the settings tab's Reminders row.
    private SettingReminder openFromSettings() {
        // Starts at the main screen so that the intent used is the one the settings tab builds,
        // not one made here.
        ActivityController<LWIndexActivity> controller =
                Robolectric.buildActivity(LWIndexActivity.class, new Intent(app, LWIndexActivity.class)).setup();
        LWIndexActivity main = controller.get();
        main.findViewById(R.id.tab_settings).performClick();
        idle();
        MainTabs.tap(main, R.string.Reminders);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The main screen is torn down before the captured intent is used, so only the reminder
        // screen is alive afterwards.
        controller.pause().stop().destroy();
        return Robolectric.buildActivity(SettingReminder.class, intent).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(SettingReminder activity, int position) {
        ListView list = activity.findViewById(R.id.reminder_list);
        // A null convertView makes the adapter build a fresh row for the current data, so each
        // call sees the state left by earlier clicks.
        return list.getAdapter().getView(position, null, list);
    }

    private SettingReminder addReminder(SettingReminder activity, int weekday) {
        return addReminder(activity, weekday, 7, 30);
    }

    // Adds a reminder through the screen, on the one weekday (0 = Sunday) given.
    private SettingReminder addReminder(SettingReminder activity, int weekday, int hour, int minute) {
        activity.findViewById(R.id.reminder_add).performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(hour, minute);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The new reminder is expected in the first row; its days label opens the weekday dialog.
        row(activity, 0).findViewById(R.id.reminder_days).performClick();
        idle();
        AlertDialog days = (AlertDialog) ShadowDialog.getLatestDialog();
        // Taps every weekday except the one given; the single-day label checked later shows that
        // this leaves only that day chosen.
        for (int i = 0; i < 7; i++) {
            if (i != weekday) {
                days.getListView().performItemClick(null, i, i);
            }
        }
        days.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return activity;
    }

    private static int weekdayInTwoDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 2);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives the
        // 0-based index addReminder uses; two days after a Monday is Wednesday, 4 - 1 = 3.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    private JobParameters paramsOf(JobInfo job) {
        // Only the job id and its extras are carried over from the pending job; every other
        // argument is null, zero or false.
        return new JobParameters(null, null, job.getId(), job.getExtras(), null, null, 0,
                false, false, false, null, null, null);
    }

    @Test
    public void reminderIsListedKeptScheduledAndItsJobNotifies() throws Exception {
        // Taken before the reminder exists, so the expected delay is measured from a moment no
        // later than the scheduling.
        long before = System.currentTimeMillis();
        SettingReminder activity = addReminder(openFromSettings(), weekdayInTwoDays());
        assertEquals(1, ((ListView) activity.findViewById(R.id.reminder_list)).getAdapter().getCount());

        // kept after a restart of the screen
        SettingReminder again = open().get();
        View row = row(again, 0);
        assertTrue(((TextView) row.findViewById(R.id.reminder_time)).getText().toString().contains("30"));
        // Splitting the days label on spaces gives exactly one word, a single weekday.
        assertEquals(1, ((TextView) row.findViewById(R.id.reminder_days)).getText().toString().split(" ").length);

        // scheduled for that weekday, not for today or tomorrow
        List<JobInfo> pending = jobs.getAllPendingJobs();
        assertEquals(1, pending.size());
        JobInfo job = pending.get(0);
        assertEquals(ReminderJobService.class.getName(), job.getService().getClassName());
        Calendar due = Calendar.getInstance();
        due.setTimeInMillis(before);
        due.add(Calendar.DAY_OF_MONTH, 2);
        due.set(Calendar.HOUR_OF_DAY, 7);
        due.set(Calendar.MINUTE, 30);
        due.set(Calendar.SECOND, 0);
        due.set(Calendar.MILLISECOND, 0);
        // The job's minimum latency must match the time from before to 07:30:00 two days later,
        // within a minute; from 10:00 that is 45 h 30 min, or 163,800,000 ms.
        assertTrue(Math.abs(due.getTimeInMillis() - before - job.getMinLatencyMillis()) < 60000);

        // the job hands it to Receiver, which shows the notification on the reminder channel
        Robolectric.setupService(ReminderJobService.class).onStartJob(paramsOf(job));
        idle();
        assertEquals(1, shadowOf(notifications).size());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(NotificationHelper.CHANNEL_ID, notification.getChannelId());
        // Still one pending job after the run, so handling the reminder leaves the next one
        // scheduled.
        assertEquals(1, jobs.getAllPendingJobs().size());

        // a tap opens the app
        notification.contentIntent.send();
        // A start from a PendingIntent is recorded on the application, so it is read there and not
        // from an activity.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LWIndexActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra(LWIndexActivity.EXTRA_FROM_NOTIFICATION, false));
        // The opened main screen runs through its whole lifecycle and closes before the action
        // intent is tried.
        Robolectric.buildActivity(LWIndexActivity.class, opened).setup().pause().stop().destroy();

        // its action opens the reminder settings, and back from there goes to the main screen
        notification.actions[0].actionIntent.send();
        Intent settings = shadowOf(app).getNextStartedActivity();
        SettingReminder fromNotification = Robolectric.buildActivity(SettingReminder.class, settings).setup().get();
        // Opening the reminder screen from the action leaves no notification posted.
        assertEquals(0, shadowOf(notifications).size());
        fromNotification.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(LWIndexActivity.class.getName(),
                shadowOf(fromNotification).getNextStartedActivity().getComponent().getClassName());
        // Back both starts the main screen and finishes the reminder screen.
        assertTrue(fromNotification.isFinishing());
    }

    @Test
    public void switchedOffOrDeletedReminderSchedulesNothing() {
        SettingReminder activity = addReminder(open().get(), weekdayInTwoDays());
        assertEquals(1, jobs.getAllPendingJobs().size());
        // The row's switch cancels the job when turned off and schedules it again when turned back
        // on.
        row(activity, 0).findViewById(R.id.reminder_switch).performClick();
        assertEquals(0, jobs.getAllPendingJobs().size());
        row(activity, 0).findViewById(R.id.reminder_switch).performClick();
        assertEquals(1, jobs.getAllPendingJobs().size());
        row(activity, 0).findViewById(R.id.reminder_delete).performClick();
        assertEquals(0, jobs.getAllPendingJobs().size());
        // A new screen reads an empty list, so deleting also removed the stored reminder.
        assertEquals(0, ((ListView) open().get().findViewById(R.id.reminder_list)).getAdapter().getCount());
    }

    @Test
    public void reminderWhoseTimeHasPassedTodayRingsNextWeek() {
        Calendar due = Calendar.getInstance();
        long now = due.getTimeInMillis();
        due.set(Calendar.SECOND, 0);
        due.set(Calendar.MILLISECOND, 0);
        // One minute before the current whole minute, a time already past today; at 14:05:40 the
        // reminder is set for 14:04 on today's weekday.
        due.add(Calendar.MINUTE, -1);
        addReminder(open().get(), due.get(Calendar.DAY_OF_WEEK) - 1, due.get(Calendar.HOUR_OF_DAY), due.get(Calendar.MINUTE));
        // The expected ring is the same time a week on, so in that example the delay is seven days
        // less 1 min 40 s.
        due.add(Calendar.DAY_OF_MONTH, 7);
        long latency = jobs.getAllPendingJobs().get(0).getMinLatencyMillis();
        assertTrue(Math.abs(due.getTimeInMillis() - now - latency) < 60000);
    }

    @Test
    public void premiumGetsNoReminder() {
        addReminder(open().get(), weekdayInTwoDays());
        // premium lives on the shared AppSettings instance, so it is reset in finally to keep
        // later tests unaffected.
        AppSettings.getInstance().premium = true;
        try {
            Robolectric.setupService(ReminderJobService.class).onStartJob(paramsOf(jobs.getAllPendingJobs().get(0)));
            idle();
            assertEquals(0, shadowOf(notifications).size());
        } finally {
            AppSettings.getInstance().premium = false;
        }
    }
}
