/*
 * Checks that a bitmap exists and has not been recycled.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapValidator {

    public static boolean isValid(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled();
    }
}
