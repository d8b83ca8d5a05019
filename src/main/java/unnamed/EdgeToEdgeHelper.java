/*
 * Installs an insets listener on the activity's content view that sets the system window insets as
 * its padding, replacing any padding set before. The insets are returned unconsumed, so dispatch
 * goes on to child views.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps the content clear of the system bars when the window draws edge to edge.
 */
public class EdgeToEdgeHelper {
    public static void apply(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        // Without a content view there is nothing to attach to, and the call does nothing.
        if (content == null) {
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(content, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                v.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                        insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                return insets;
            }
        });
    }
}
