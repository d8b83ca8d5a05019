package unnamed;

import android.os.IInterface;

/** A remote ad service that AdLoaderService creates. */
public interface SearchAdManagerService extends IInterface {
}
