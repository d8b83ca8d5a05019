/*
 * Converts and blends colours packed as ARGB ints: CIE XYZ to sRGB, alpha-over compositing of two
 * colours, and alpha replacement.
 */
package unnamed;

import android.graphics.Color;

public final class ColorUtils {

  private static final ThreadLocal<double[]> threadLocalXyz = new ThreadLocal<>();

  /**
   * Expects XYZ on a 0 to 100 scale: the matrix gives linear RGB, values above 0.0031308 get the
   * sRGB power curve and the rest a linear factor, then each channel is scaled to 0 to 255 and
   * clamped.
   */
  public static int xyzToColor(double x, double y, double z) {
    double vr = (3.2406 * x + -1.5372 * y + -0.4986 * z) / 100;
    double vg = (-0.9689 * x + 1.8758 * y + 0.0415 * z) / 100;
    double vb = (0.0557 * x + -0.2040 * y + 1.0570 * z) / 100;
    vr = (vr > 0.0031308) ? (1.055 * Math.pow(vr, 1.0 / 2.4) - 0.055) : (12.92 * vr);
    vg = (vg > 0.0031308) ? (1.055 * Math.pow(vg, 1.0 / 2.4) - 0.055) : (12.92 * vg);
    vb = (vb > 0.0031308) ? (1.055 * Math.pow(vb, 1.0 / 2.4) - 0.055) : (12.92 * vb);
    return Color.rgb(clamp((int) Math.round(vr * 255), 0, 255),
        clamp((int) Math.round(vg * 255), 0, 255), clamp((int) Math.round(vb * 255), 0, 255));
  }

  /**
   * Blends the foreground over the background: with both alphas at 128 the result alpha is 255 -
   * 127*127/255 = 192, and a red 255 foreground over a red 0 background gives
   * 255*255*128/(192*255) = 170.
   */
  public static int compositeColors(int foreground, int background) {
    int bgAlpha = Color.alpha(background);
    int fgAlpha = Color.alpha(foreground);
    int a = compositeAlpha(fgAlpha, bgAlpha);
    int r =
        compositeComponent(
            Color.red(foreground), fgAlpha, Color.red(background), bgAlpha, a);
    int g =
        compositeComponent(
            Color.green(foreground), fgAlpha, Color.green(background), bgAlpha, a);
    int b =
        compositeComponent(
            Color.blue(foreground), fgAlpha, Color.blue(background), bgAlpha, a);
    return Color.argb(a, r, g, b);
  }
  private static int compositeAlpha(int foregroundAlpha, int backgroundAlpha) {
    // Uses integer division; an opaque layer on either side yields 255.
    return 0xFF - (((0xFF - backgroundAlpha) * (0xFF - foregroundAlpha)) / 0xFF);
  }

  private static int compositeComponent(int fgC, int fgA, int bgC, int bgA, int a) {
    // Both layers are fully transparent here; returning 0 avoids dividing by zero.
    if (a == 0) {
      return 0;
    }
    return ((0xFF * fgC * fgA) + (bgC * bgA * (0xFF - fgA))) / (a * 0xFF);
  }

  private static int clamp(int v, int min, int max) {
    if (v < min) {
      return min;
    } else if (v > max) {
      return max;
    } else {
      return v;
    }
  }
  public static int setAlpha(int color, int alpha) {
    if (alpha < 0 || alpha > 255) {
      throw new IllegalArgumentException("alpha must be between 0 and 255.");
    }
    // Keeps the RGB bits and replaces the top byte, so alpha 0x80 on 0xFF112233 gives 0x80112233.
    return (color & 0x00FFFFFF) | (alpha << 24);
  }

}
