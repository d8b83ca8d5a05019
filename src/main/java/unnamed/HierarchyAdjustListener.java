/*
 * Watches a view group for new children and turns on bounds adjustment for each ImageView child.
 * Images the media view receives later then size to their drawable's aspect ratio. Removing a
 * child does nothing beyond the null checks.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lets image children of the media view keep their aspect ratio.
 */
public final class HierarchyAdjustListener implements ViewGroup.OnHierarchyChangeListener {
   HierarchyAdjustListener() {
   }

   @Override
   public void onChildViewAdded(View parent, View child) {
      Intrinsics.checkNotNullParameter(parent, StringDecoder.decode("",""));
      Intrinsics.checkNotNullParameter(child, StringDecoder.decode("",""));
      if (child instanceof ImageView) {
         ((ImageView)child).setAdjustViewBounds(true);
      }

   }

   /**
    * Nothing needs undoing when a child leaves, so only the arguments are checked.
    */
   @Override
   public void onChildViewRemoved(View parent, View child) {
      Intrinsics.checkNotNullParameter(parent, StringDecoder.decode("",""));
      Intrinsics.checkNotNullParameter(child, StringDecoder.decode("",""));
   }
}
