/*
 * Job service that forwards a scheduled job to Receiver as a broadcast, carrying the action and
 * time taken from the job's extras along with the job id and one further fixed extra.
 */
package rallalix.abchallenge.waistworkout.fatburningworkout.service;

import rallalix.abchallenge.waistworkout.fatburningworkout.utils.reminder.Receiver;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;
import android.os.PersistableBundle;
import android.util.Log;

import unnamed.StringDecoder;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ReminderJobService extends JobService {
    /**
     * Returns false so the scheduler treats the job as finished; null extras send nothing, and any
     * exception is printed and swallowed.
     */
    @Override
    public boolean onStartJob(JobParameters params) {
        Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + params.getJobId());
        try {
            PersistableBundle extras = params.getExtras();
            if (extras != null) {
                // A missing time key reads as 0.
                long reminder_at = extras.getLong(StringDecoder.decode("", ""));
                String reminderAction = extras.getString(StringDecoder.decode("", ""));

                Intent intent = new Intent(this, Receiver.class);
                intent.setAction(reminderAction);
                intent.putExtra(StringDecoder.decode("", ""), params.getJobId());
                intent.putExtra(StringDecoder.decode("", ""), reminder_at);
                intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * False asks the scheduler not to reschedule the job when it is stopped.
     */
    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
