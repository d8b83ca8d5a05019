/*
 * Contract for setting an event listener, binding a parent view with its clickable views,
 * unbinding them, and exposing a ViewDelegate.
 */
package unnamed;

import android.view.View;

import java.util.List;

public interface ViewRegistrable {
    void setListener(ViewEvents.Listener listener);

    void bindViews(View parentView, List<View> clickableViews, int layoutId);

    void unregisterView();

    ViewDelegate getDelegate();
}
