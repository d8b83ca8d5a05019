/*
 * Detaches a web view from its parent ViewGroup, keeping the parent, the view's index in it, its
 * layout params and the context read through zzE. The removal happens in the constructor: zzF
 * supplies the view used for the index lookup and the removal, and zzan(true) is called on the web
 * view afterwards.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.gms.internal.ads.zzcgb;

public final class WebViewOverlayState {
  public final ViewGroup parentView;
  public final ViewGroup.LayoutParams layoutParams;
  public final int childIndex;
  public final Context context;

  public WebViewOverlayState(zzcgb webView) throws OverlayException {
    // The layout params are read before removal, so they still describe the view's former place.
    this.layoutParams = webView.getLayoutParams();
    ViewParent parent = webView.getParent();
    this.context = webView.zzE();
    if (parent != null && parent instanceof ViewGroup) {
      this.parentView = (ViewGroup)parent;
      // The index is taken before removeView, because afterwards the view has no index in the
      // parent.
      this.childIndex = this.parentView.indexOfChild(webView.zzF());
      this.parentView.removeView(webView.zzF());
      webView.zzan(true);
    } else {
      // A parent that is null or not a ViewGroup gives no place to record, so construction fails
      // with OverlayException and nothing is removed.
      throw new OverlayException("Could not get the parent of the WebView for an overlay.");
    }
  }
}
