/*
 * Wraps a stream so that skip keeps going until n bytes are passed or the stream ends. When the
 * inner skip returns 0, one byte is read to tell a stall from the end: -1 stops the loop, and any
 * other value counts as one skipped byte.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

// Skips fully, which BitmapFactory.decodeStream relies on.
public class WrappedInputStream extends FilterInputStream {

    public WrappedInputStream(InputStream in) {
        super(in);
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = 0;
        while (skipped < n) {
            long step = in.skip(n - skipped);
            if (step == 0) {
                if (read() < 0) {
                    break;
                }
                step = 1;
            }
            skipped += step;
        }
        return skipped;
    }
}
