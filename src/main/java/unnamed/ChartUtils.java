package unnamed;

import android.graphics.PointF;

/** Geometry for drawing charts. */
public final class ChartUtils {

    // The point at the given distance from the centre, at the given angle in degrees.
    public static PointF getPosition(PointF center, float dist, float angle) {
        double radians = Math.toRadians(angle);
        return new PointF((float) (center.x + dist * Math.cos(radians)), (float) (center.y + dist * Math.sin(radians)));
    }
}
