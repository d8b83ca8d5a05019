package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/** Interface for views that support button tinting. */
public interface SupportButtonTintable {

  void setSupportButtonTintList(ColorStateList tintList);

  void setSupportButtonTintMode(PorterDuff.Mode tintMode);
}
