/*
 * Contract for container parsers: init receives the output, sniff checks whether the input matches
 * the format, read consumes input with a PositionHolder for seeks, seek resets position, and
 * release ends use.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;

import java.io.IOException;

@Deprecated
public interface Extractor {
    void init(ExtractorOutput output);

    void seek(long position, long timeUs);

    void release();

    boolean sniff(ExtractorInput input) throws IOException;

    int read(ExtractorInput input, PositionHolder seekPosition) throws IOException;
}
