package unnamed;

/** Turns chart values into pixels (value * scale + offset on each axis), and pixels back into values. */
public class j42 {
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float offsetX;
    public float offsetY;

    public tb1 e(float x, float y) {
        return new tb1((x - offsetX) / scaleX, (y - offsetY) / scaleY);
    }

    public void h(float[] pts) {
        for (int k = 0; k + 1 < pts.length; k += 2) {
            pts[k] = pts[k] * scaleX + offsetX;
            pts[k + 1] = pts[k + 1] * scaleY + offsetY;
        }
    }
}
