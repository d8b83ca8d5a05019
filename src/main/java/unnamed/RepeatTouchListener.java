package unnamed;

import android.view.View;

/**
 * RepeatClickListener under the name the exercise dialog calls.
 */
public class RepeatTouchListener extends RepeatClickListener {

    public RepeatTouchListener(int initialDelay, int repeatInterval, View.OnClickListener clickListener) {
        super(initialDelay, repeatInterval, clickListener);
    }
}
