/*
 * Abstract contract for per-view transition start delays: subclasses name the properties they
 * record, capture them into TransitionValues, and derive a delay from the start and end values.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

public abstract class TransitionPropagation {

    public abstract String[] getPropagationProperties();

    public abstract void captureValues(TransitionValues transitionValues);

    public abstract long getStartDelay(ViewGroup sceneRoot, Transition transition,
                                       TransitionValues startValues, TransitionValues endValues);
}
