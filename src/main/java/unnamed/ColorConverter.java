/*
 * Converts between packed ARGB colors, luminance Y on a 0–100 scale, and CIE lightness L*, using
 * the sRGB decoding curve, the rgbToXyz matrix and the whitePoint reference. The forward path runs
 * from a color through its linearized channels to Y (or full XYZ) and then to L*. colorFromLstar
 * goes the other way, through XYZ and ColorUtils.xyzToColor. All members are static and keep no
 * state besides the shared constant arrays.
 */
package unnamed;

import android.graphics.Color;

final class ColorConverter {
    static final float[][] adaptationMatrix = {new float[]{0.401288f, 0.650173f, -0.051461f}, new float[]{-0.250268f, 1.204414f, 0.045854f}, new float[]{-0.002079f, 0.048952f, 0.953127f}};
    static final float[][] inverseAdaptationMatrix = {new float[]{1.8620678f, -1.0112547f, 0.14918678f}, new float[]{0.38752654f, 0.62144744f, -0.00897398f}, new float[]{-0.0158415f, -0.03412294f, 1.0499644f}};
    static final float[] whitePoint = {95.047f, 100.0f, 108.883f};
    static final float[][] rgbToXyz = {new float[]{0.41233894f, 0.35762063f, 0.18051042f}, new float[]{0.2126f, 0.7152f, 0.0722f}, new float[]{0.01932141f, 0.11916382f, 0.9503448f}};

    /**
     * Rebuilds a neutral color for a lightness. Below 1 it returns opaque black (0xFF000000), and
     * above 99 it returns opaque white (-1 is 0xFFFFFFFF). Otherwise each XYZ component is the
     * white point scaled by the inverse L* curve. For example, L*=50 gives f2=66/116≈0.569 and a
     * cube of about 0.184, so Y≈18.4.
     */
    static int colorFromLstar(float f) {
        boolean z;
        if (f < 1.0f) {
            return -16777216;
        }
        if (f > 99.0f) {
            return -1;
        }
        float f2 = (f + 16.0f) / 116.0f;
        float f3 = f / 903.2963f;
        // Y picks the cube or the linear segment by L* > 8, while X and Z below pick by comparing
        // the cube with 0.008856452.
        if (f > 8.0f) {
            f3 = f2 * f2 * f2;
        }
        float f4 = f2 * f2 * f2;
        if (f4 > 0.008856452f) {
            z = true;
        } else {
            z = false;
        }
        float f5 = f4;
        if (!z) {
            f4 = ((116.0f * f2) - 16.0f) / 903.2963f;
        }
        if (!z) {
            f5 = ((f2 * 116.0f) - 16.0f) / 903.2963f;
        }
        float[] fArr = whitePoint;
        return ColorUtils.xyzToColor(fArr[0] * f4, fArr[1] * f3, fArr[2] * f5);
    }

    static float lstarFromColor(int i) {
        return lstarFromY(yFromColor(i));
    }

    /**
     * Applies the L* curve to a 0–100 Y, using the linear segment at or below the 0.008856452
     * threshold and the cube root above it. For example, Y=18.42 gives cbrt(0.1842)≈0.569, and
     * 116·0.569−16≈50.
     */
    static float lstarFromY(float f) {
        float f2 = f / 100.0f;
        if (f2 <= 0.008856452f) {
            return 903.2963f * f2;
        }
        return (((float) Math.cbrt(f2)) * 116.0f) - 16.0f;
    }

    /**
     * Decodes one 0–255 channel to linear light on a 0–100 scale, so 255 gives 100 and 0 gives 0;
     * inputs at or under 0.04045 use the linear segment.
     */
    static float linearized(int i) {
        float f = i / 255.0f;
        return (f <= 0.04045f ? f / 12.92f : (float) Math.pow((f + 0.055f) / 1.055f, 2.4000000953674316d)) * 100.0f;
    }

    static float[] xyzFromColor(int i) {
        float d2 = linearized(Color.red(i));
        float d3 = linearized(Color.green(i));
        float d4 = linearized(Color.blue(i));
        float[][] fArr = rgbToXyz;
        return new float[]{(fArr[0][0] * d2) + (fArr[0][1] * d3) + (fArr[0][2] * d4), (fArr[1][0] * d2) + (fArr[1][1] * d3) + (fArr[1][2] * d4), (d2 * fArr[2][0]) + (d3 * fArr[2][1]) + (d4 * fArr[2][2])};
    }

    /**
     * Only the middle matrix row is needed for luminance; pure white gives
     * 100·(0.2126+0.7152+0.0722)=100.
     */
    static float yFromColor(int i) {
        float d2 = linearized(Color.red(i));
        float d3 = linearized(Color.green(i));
        float d4 = linearized(Color.blue(i));
        float[][] fArr = rgbToXyz;
        return (d2 * fArr[1][0]) + (d3 * fArr[1][1]) + (d4 * fArr[1][2]);
    }

    /**
     * Inverse of lstarFromY, returning Y on 0–100; for example, L*=50 gives (66/116)³·100≈18.4.
     */
    static float yFromLstar(float f) {
        float y;
        if (f > 8.0f) {
            y = (float) Math.pow((f + 16.0d) / 116.0d, 3.0d);
        } else {
            y = f / 903.2963f;
        }
        return y * 100.0f;
    }

    /**
     * Linear interpolation where f3=0 yields f and f3=1 yields f2; values outside 0–1 extrapolate.
     */
    static float lerp(float f, float f2, float f3) {
        return f + ((f2 - f) * f3);
    }
}
