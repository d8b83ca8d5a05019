/*
 * Builds ProviderImpl instances for a context, falling back to ProviderOptions.DEFAULT when no
 * mode is given.
 */
package unnamed;

import android.content.Context;

public class ProviderFactory {
  public static Provider create(Context context) {
    return create(context, ProviderOptions.DEFAULT);
  }

  public static Provider create(Context context, ProviderOptions mode) {
    return new ProviderImpl(context, mode);
  }
}
