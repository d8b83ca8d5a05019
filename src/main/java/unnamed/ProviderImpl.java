/*
 * Holds the Context and ProviderOptions that a Provider is built with, and adds no behaviour.
 */
package unnamed;

import android.content.Context;

final class ProviderImpl implements Provider {
    final Context context;
    final ProviderOptions options;

    ProviderImpl(Context context, ProviderOptions options) {
        this.context = context;
        this.options = options;
    }
}
