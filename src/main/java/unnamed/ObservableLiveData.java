package unnamed;

import androidx.lifecycle.LiveData;

public class ObservableLiveData<T> extends LiveData<T> {

    @Override
    public void j(T value) {
        super.j(value);
    }

    @Override
    public void l(T value) {
        super.l(value);
    }
}
