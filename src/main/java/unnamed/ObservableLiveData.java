/*
 * Makes LiveData's protected setValue and postValue public, so holders can publish values.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public class ObservableLiveData<T> extends LiveData<T> {

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
