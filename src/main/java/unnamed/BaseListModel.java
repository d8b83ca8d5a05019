package unnamed;

import androidx.lifecycle.ViewModel;

/** A view model of a list of items. */
public abstract class BaseListModel<T> extends ViewModel {
    protected final boolean flag;

    protected BaseListModel(boolean flag) {
        this.flag = flag;
    }
}
