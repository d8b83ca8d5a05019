package unnamed;

import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

/** A work constraint: the tracker that reports its state, and the tests a controller makes on a spec and a state. */
public abstract class ConstraintController<T> {
    protected final ConstraintTracker<T> tracker;

    ConstraintController(ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    abstract boolean matchesWorkSpec(WorkSpec workSpec);

    abstract boolean isConstraintMet(T state);
}
