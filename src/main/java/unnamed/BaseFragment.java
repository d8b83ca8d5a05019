/*
 * Base of the workout-step fragments shown by LWDoActionActivity. attach stores the activity as
 * the host, the action listener and the source of the exercise state. Without attach, host stays
 * null, the state is never refreshed, and onCountdown does nothing. On view creation the layout
 * from getLayoutId is inflated, the state is read again from the host, and then bindViews and
 * initContent run in that order. The activity's pause and resume reach subclasses as
 * pauseCountdown and resumeAction, and dismissing the showPause dialog also calls resumeAction.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.cylalor.thirtydaylib.activity.LWDoActionActivity;

import java.util.Locale;

/*
 * Hook names (one set for all subclasses): getLayoutId(), bindViews(), initContent(), findView(int),
 * isActive(), fields exerciseState and actionListener, ActionListener.onAction(int),
 * pauseCountdown(), resumeCountdown(), protected resumeAction(), showPause(), onCountdown(int),
 * toSpeechText(String), attach(LWDoActionActivity).
 */
public abstract class BaseFragment extends Fragment {

    public interface ActionListener {
        void onAction(int action);
    }

    protected View rootView;
    /**
     * Set to the host activity by attach.
     */
    public ActionListener actionListener;
    public LWDoActionActivity.ExerciseState exerciseState;
    private LWDoActionActivity host;

    public abstract int getLayoutId();

    public abstract void bindViews();

    public void initContent() {
    }

    public void attach(LWDoActionActivity activity) {
        this.host = activity;
        this.actionListener = activity;
        this.exerciseState = activity.state;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the host's state again so the fragment uses the current state object even if the
        // host replaced it after attach.
        if (host != null) {
            exerciseState = host.state;
        }
        // Views are bound before initContent so that content setup can use them.
        bindViews();
        initContent();
    }

    public View findView(int id) {
        // Returns null until onCreateView has run.
        return rootView == null ? null : rootView.findViewById(id);
    }

    public boolean isActive() {
        // False until attach has supplied a state, and false while the fragment is detached.
        return isAdded() && getActivity() != null && exerciseState != null;
    }

    public void pauseCountdown() {
    }

    public void resumeCountdown() {
    }

    protected void resumeAction() {
    }

    // The workout keeps the elapsed or remaining count so that a re-shown step continues from it.
    public void onCountdown(int count) {
        if (host != null) {
            host.currentStep = count;
        }
    }

    public String toSpeechText(String text) {
        // Null becomes an empty string, and text is lowercased in the device's default locale.
        return text == null ? "" : text.toLowerCase(Locale.getDefault());
    }

    public void showPause() {
        // No dialog is shown while the fragment is not attached to an activity.
        if (!isAdded() || getActivity() == null) {
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.td_pause)
                .setPositiveButton(R.string.td_resume, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Any dismissal, by the button or by back, resumes, but only while the
                        // fragment is still added.
                        if (isAdded()) {
                            resumeAction();
                        }
                    }
                })
                .show();
    }

    public boolean canHandleBack() {
        // By default the fragment does not take the back press, so handleBack is not reached
        // unless a subclass overrides this.
        return false;
    }

    public void handleBack() {
    }

    public void onActivityPause() {
        // Pausing the activity pauses this step's countdown.
        pauseCountdown();
    }

    public void onActivityResume() {
        // Resuming the activity resumes the step through the same hook the pause dialog uses.
        resumeAction();
    }
}
