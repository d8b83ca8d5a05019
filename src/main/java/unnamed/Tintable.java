package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * Something that can be tinted.
 */
public interface Tintable {

    /**
     * Applies a tint.
     *
     * @param tintColor Color value to use for tinting
     */
    void setTint(int tintColor);

    /**
     * Applies a tint.
     *
     * @param tint Color state list to use for tinting
     */
    void setTintList(ColorStateList tint);

    /**
     * Specifies the blending mode used to apply the tint.
     *
     * @param tintMode The blending mode used to apply the tint
     */
    void setTintMode(PorterDuff.Mode tintMode);
}
