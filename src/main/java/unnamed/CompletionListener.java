package unnamed;

import com.google.android.gms.tasks.Task;

/** Told when a task completes. */
interface CompletionListener {
    void onComplete(Task task);
}
